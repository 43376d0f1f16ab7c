package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import a.b.e.a.C;
import a.b.e.a.m;
import a.b.e.a.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over parallel lists of fragments and titles. They stay aligned only when entries
 * are added through addFragment.
 */
public class TabPagerAdapter extends C {
    private final List<m> fragments = new ArrayList();
    private final List<String> titles = new ArrayList();

    public TabPagerAdapter(s fm) {
        super(fm);
    }

    @Override
    public int a() {
        // The page count comes from the fragment list. The titles list always has the same size
        // because addFragment appends to both.
        return this.fragments.size();
    }

    @Override
    public CharSequence a(int position) {
        return this.titles.get(position);
    }

    /**
     * Both lists are appended together, so index i refers to the same page in each.
     */
    public void addFragment(m fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public m c(int position) {
        return (m) this.fragments.get(position);
    }
}
