package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.design.widget.TabLayout;

/**
 * Records the position of the selected tab into MainFragment's shared field (MainActivity's Back reads it).
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {
  final MainFragment outer;
  
  TabSelectedListener(MainFragment mainFragment) {
    outer = mainFragment;
  }
  
  @Override
  public void onTabReselected(TabLayout.Tab tab) {}
  
  @Override
  public void onTabUnselected(TabLayout.Tab tab) {}
  
  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Runs when a tab is selected; the other two callbacks are empty.
    MainFragment.selectedTab = tab.getPosition();
  }
}
