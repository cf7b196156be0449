package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * One intro page (0 to 2): a picture, a title and a line of text.
 */
public final class IntroPageFragment extends Fragment {
    public static final String ARG_PAGE = "page";
    public static final int[] IMAGES = {R.drawable.intro_page_1, R.drawable.intro_page_2, R.drawable.intro_page_3};
    public static final int[] TITLES = {R.string.intro_title_1, R.string.intro_title_2, R.string.intro_title_3};
    public static final int[] TEXTS = {R.string.intro_text_1, R.string.intro_text_2, R.string.intro_text_3};

    public static Fragment newInstance(int page) {
        IntroPageFragment fragment = new IntroPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_page, container, false);
        int page = requireArguments().getInt(ARG_PAGE);
        ((ImageView) view.findViewById(R.id.ivIntroImage)).setImageResource(IMAGES[page]);
        ((TextView) view.findViewById(R.id.tvIntroTitle)).setText(TITLES[page]);
        ((TextView) view.findViewById(R.id.tvIntroText)).setText(TEXTS[page]);
        return view;
    }
}
