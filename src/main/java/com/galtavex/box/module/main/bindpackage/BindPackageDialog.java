/*
 * Bottom sheet dialog that shows one DlApk, driven by a BindPackageViewModel it creates and
 * listens to. newInstance stores the game in the arguments, and the view model reads it back and
 * normalizes it. The view model's actions come back here as openDetail, bindPackage and close. The
 * sheet is sized in onActivityCreated, and its expanded state is mirrored into the view model's
 * expanded flag.
 */
package com.galtavex.box.module.main.bindpackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galtavex.box.BR;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galtavex.box.R;
import com.galtavex.box.base.SafeBottomSheetDialogFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.databinding.DetailPageBinding;
import com.galtavex.box.module.common.gamedetail2.GameDetailFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.Logger;

public final class BindPackageDialog extends SafeBottomSheetDialogFragment
  implements BindPackageViewModel.Listener {
    public static BindPackageDialog newInstance(DlApk game) {
        Bundle bundle = new Bundle();
        // This key must match the one BindPackageViewModel.bindArguments reads, or the dialog
        // closes itself for lack of a game.
        bundle.putParcelable("intent_bind_package_game_id", game);
        BindPackageDialog bindPackageTip = new BindPackageDialog();
        bindPackageTip.setArguments(bundle);
        return bindPackageTip;
    }

    private BottomSheetBehavior<FrameLayout> sheetBehavior;
    private DetailPageBinding binding;
    private BindPackageViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.br, container, false);
        viewModel = new BindPackageViewModel();
        // The listener is set before bindArguments because a missing game makes bindArguments call
        // listener.close() at once.
        viewModel.setListener(this);
        viewModel.bindArguments(getArguments());
        binding.setVariable(BR.viewModel, viewModel);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the fragment view's parent to be a FrameLayout that carries a
        // BottomSheetBehavior; otherwise the cast or from() fails.
        sheetBehavior = BottomSheetBehavior.from((FrameLayout) getView().getParent());
        ((FrameLayout) getView().getParent()).setMinimumHeight(DimenUtils.getScreenHeight(getContext()));
        // The integer math multiplies first, so a 2000px screen gives a 1600px peek, while the
        // minimum height lets the sheet fill the whole screen.
        sheetBehavior.setPeekHeight(DimenUtils.getScreenHeight(getContext()) * 4 / 5);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (Logger.isEnabled()) {
                    Logger.log("BindPackageDialog", "onStateChanged() called with: view = [" + view + "], i = [" + i + "]");
                }
                // Expanded adds a 40dp top padding, and hidden cancels the dialog and clears the
                // padding. Other states clear it only if the flag is still set, so repeated drag
                // or settle states do no work.
                if (i == BottomSheetBehavior.STATE_EXPANDED) {
                    viewModel.expanded.set(true);
                    binding.container.setPadding(0, DimenUtils.dp2px(getContext(), 40.0f), 0, 0);
                } else if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    getDialog().cancel();
                    viewModel.expanded.set(false);
                    binding.container.setPadding(0, 0, 0, 0);
                } else if (viewModel.expanded.get()) {
                    viewModel.expanded.set(false);
                    binding.container.setPadding(0, 0, 0, 0);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    @Override
    public void onDestroy() {
        viewModel.release();
        super.onDestroy();
    }

    @Override
    public void openDetail() {
        // An id of 0 is treated as no game. Category id 4 opens the gamedetail2 screen, and any
        // other category opens the gamedetail one.
        if (viewModel.game.get() != null && viewModel.game.get().getId() != 0) {
            if (viewModel.game.get().getCategoryId() == 4) {
                GameDetailFragment.start(getContext(), viewModel.game.get().getId());
            } else {
                com.galtavex.box.module.common.gamedetail.GameDetailFragment
                        .launch(getContext(), viewModel.game.get().getId());
            }

        }
    }

    @Override
    public void bindPackage() {
        // Passes the current game, the normalized copy once it has arrived, to the shared download
        // button handler, with this dialog as host.
        DownloadActionHandler.of(this).onButtonClick(viewModel.game.get());
    }

    @Override
    public void close() {
        dismiss();
    }
}
