/*
 * Declares the views of a feedback form (three text inputs, two lists, a type label, a submit
 * button and the scroll view around them) plus a FeedbackViewModel slot. A subclass locates the
 * views in the inflated tree and passes them to the constructor, which stores each in a public
 * final field. The view-model field is filled in by the subclass when the variable is set.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.feedback.FeedbackViewModel;

public abstract class FeedbackBinding extends ViewDataBinding {

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final EditText numberInput;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final RecyclerView feedbackList;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final RecyclerView imageList;

    @Bindable
    protected FeedbackViewModel viewModel;

    protected FeedbackBinding(Object _bindingComponent, View _root, EditText nameInput, ScrollView scrollView,
                              EditText numberInput, EditText contentInput, RecyclerView feedbackList,
                              Button submitButton, TextView typeText, RecyclerView imageList) {
        // The 1 is how many observed objects this binding can track through updateRegistration.
        // FeedbackBindingImpl puts the view model in slot 0, so registering in a higher slot would
        // need a larger count here.
        super(_bindingComponent, _root, 1);
        this.nameInput = nameInput;
        this.scrollView = scrollView;
        this.numberInput = numberInput;
        this.contentInput = contentInput;
        this.feedbackList = feedbackList;
        this.submitButton = submitButton;
        this.typeText = typeText;
        this.imageList = imageList;
    }

}
