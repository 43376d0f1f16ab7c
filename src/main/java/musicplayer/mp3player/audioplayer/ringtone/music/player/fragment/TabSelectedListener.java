package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.design.widget.TabLayout;

/**
 * Records the position of the selected tab into MainFragment's shared field (MainActivity's Back reads it).
 */
class TabSelectedListener implements TabLayout.b_2 {
  final MainFragment outer;
  
  TabSelectedListener(MainFragment mainFragment) {
    outer = mainFragment;
  }
  
  @Override
  public void a(TabLayout.Tab tab) {}
  
  @Override
  public void b(TabLayout.Tab tab) {}
  
  @Override
  public void c(TabLayout.Tab tab) {
    // Runs when a tab is selected; the other two callbacks are empty.
    MainFragment.themeColor = tab.d();
  }
}
