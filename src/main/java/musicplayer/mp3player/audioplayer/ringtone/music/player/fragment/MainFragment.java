/*
 * Builds the app's main screen: a toolbar, a banner ad, and a ViewPager with five tabs (Albums,
 * Songs, Artists, Playlist, Folder) linked to a TabLayout. onCreate reads the theme colour, and
 * onCreateView uses it to paint the toolbar, top bar and tabs. The ad view is created in
 * onCreateView and released in onDestroy. A TabSelectedListener writes each selected tab's
 * position into the static selectedTab so other code can read which page is showing.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.TabPagerAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;

public class MainFragment extends Fragment {

    TabPagerAdapter pagerAdapter;
    ViewPager viewPager;
    public TabLayout tabLayout;
    int primaryColor;
    LinearLayout topLayout;
    /**
     * Tab positions follow the order of the pages added in setupViewPager: 0 is Albums, 1 Songs, 2
     * Artists, 3 Playlist and 4 Folder.
     */
    public static int selectedTab;
    Toolbar toolbar;

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the five pages to this fragment's lifecycle rather than
        // the activity's.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        pagerAdapter.addFragment(new AlbumsFragment(), "Albums");
        pagerAdapter.addFragment(new SongsFragment(), "Songs");
        pagerAdapter.addFragment(new ArtistListFragment(), "Artists");
        pagerAdapter.addFragment(new PlaylistFragment(), "Playlist");
        pagerAdapter.addFragment(new FolderFragment(), "Folder");
        viewPager.setAdapter(pagerAdapter);
    }
    private AdView adView;
    @Override
    public void onDestroy(){
           // adView is created only in onCreateView(), so it can be null if the view was never built.
           if (adView != null) {
               adView.destroy();
           }
           super.onDestroy();
       }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        toolbar = rootView.findViewById(R.id.toolbar);

        topLayout = rootView.findViewById(R.id.main_frag_top);

        // Banner ad
        AudienceNetworkAds.initialize(getContext());
        // Creates a 50 dp banner after the ad SDK is initialised on the line above. The view is
        // added to the banner container before loading starts.
        adView = new AdView(getContext(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = rootView.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // primaryColor was set in onCreate, which runs before this method.
        toolbar.setBackgroundColor(primaryColor);
        topLayout.setBackgroundColor(primaryColor);


        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only because setSupportActionBar ran on the
        // line above. The menu icon then replaces the up arrow.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);

        viewPager = rootView.findViewById(R.id.viewpager);
        if (viewPager != null) {
            setupViewPager(viewPager);
            // Keeps up to two pages alive on each side of the current one, so while Albums at
            // position 0 is shown, the Folder page at 4 can lose its view.
            viewPager.setOffscreenPageLimit(2);
        }

        tabLayout = rootView.findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(primaryColor);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        primaryColor = SettingsStore.getInstance(getActivity()).getThemeChooser();
        // A stored value of 0 means no theme colour was chosen, so the resource colour is used
        // instead.
        if (primaryColor == 0) primaryColor = getResources().
                getColor(R.color.colorPrimaryDarkTheme);
    }


}
