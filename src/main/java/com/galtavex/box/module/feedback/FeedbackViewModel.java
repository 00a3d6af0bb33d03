/*
 * Holds the state the feedback screen binds to: the category list, the image paths with their
 * empty add slot, the target game id and the URLs returned by uploads. The fragment registers
 * itself as FeedbackView, and the view model routes submit clicks and the launch game name back
 * through it.
 */
package com.galtavex.box.module.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;

import com.galtavex.box.data.model.Feedback;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackViewModel extends BaseViewModel{

    public ObservableList<Feedback> feedbacks = new NotifyAllObservableArrayList<>();

    public ObservableList<String> imagePaths = new NotifyAllObservableArrayList<>();

    /**
     * initData turns each label into one unchecked Feedback. The fragment treats the last label as
     * exclusive of all the others.
     */
    private String[] types = {"色情内容","暴力内容","反动内容","侵犯版权",
            "携带病毒","恶意扣费","含有不良插件","无法安装或重启","其他"};

    FeedbackView view;

    int gameId;

    public void setView(FeedbackView view){
        this.view = view;
    }

    /**
     * Filled by the fragment's upload stream and sent with the feedback request; the fragment
     * clears it before each submit.
     */
    List<String> uploadedUrls = new ArrayList<>();

    public void onClickSubmit(View view){
        this.view.onClick(view);
    }

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // The game name and id are read only when a bundle is given and the view is already set.
        // Otherwise the name field stays empty and gameId stays 0.
        if (savedInstanceState != null && view != null){
            view.setGameName(savedInstanceState.getString("intent_feedback_game_name"));
            gameId = savedInstanceState.getInt("intent_feedback_game_id");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Builds one Feedback per label, in array order, so the last label ends up last in the
        // list.
        for (String type : types) {
            Feedback feedback = new Feedback();
            feedback.setType(type);
            feedback.setChecked(0);
            feedbacks.add(feedback);
        }

        // empty path stands for the "add image" slot
        imagePaths.add("");
    }

    interface FeedbackView {
        void onClick(View view);
        void setGameName(String gameName);
        void close();
    }
}
