/*
 * Builds a full-screen likes dialog from a list the caller passes in. onCreate fixes the style,
 * then onCreateView binds the views, puts the count in the title and hands the same list to
 * LikeListAdapter.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.ApproveOfferResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen list of the people who liked an offer post, one row each (LikeListAdapter).
 */
public class LikeListFragment extends DialogFragment {

    @BindView(R.id.recyclerLikeList)
    RecyclerView recyclerLikeList;
    @BindView(R.id.TvLikeListTitle)
    TextView TvLikeListTitle;

    /**
     * Starts empty so that the no-argument constructor, or a null list, still gives a title count
     * of zero and an empty adapter.
     */
    private List<ApproveOfferResponse.Like> likes = new ArrayList<>();

    /**
     * The system rebuilds the dialog through this constructor, and the likes are not kept in its
     * arguments, so a rebuilt dialog shows an empty list.
     */
    public LikeListFragment() {
    }

    public LikeListFragment(List<ApproveOfferResponse.Like> likes) {
        // A null list keeps the empty default; any other list is kept by reference.
        if (likes != null) {
            this.likes = likes;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the full-screen theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_like_list, container, false);
        ButterKnife.bind(this, view);
        // The likes string followed by the count in brackets, for example " (3)" for three likes.
        TvLikeListTitle.setText(getString(R.string.likes) + " (" + likes.size() + ")");
        recyclerLikeList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerLikeList.setAdapter(new LikeListAdapter(likes, getContext()));
        return view;
    }

    void imgBack() {
        dismiss();
    }
}
