/*
 * Shows a choice dialog that cannot be cancelled as soon as the activity's binding is ready,
 * offering filter or enhance editing for a video passed in the launch intent. Companion.start puts
 * the Video under the "Video" extra, and onBindingCreated reads it back. It then wires each option
 * to a static handler that adds the matching fragment through addFragment and dismisses the
 * dialog. Both fragments go into the binding's fragment container under the same "EditFragment"
 * tag.
 */
package solveDex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.ui.base.dialog.choice.ActivityAttachListener;
import common.ui.base.dialog.choice.ChoiceBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import camerax.video.R_string;
import app.camera.ui.binding.VideoEditorBinding;
import camerax.video.edit.enhance.fragment.EnhanceFragment;
import app.camerax.app.video.edit.VideoEditFragment;
import gallery.mediastore.query.Video;

import app.lazy.fragment.BindingActivity;

public final class VideoEditOptionsActivity extends BindingActivity<VideoEditorBinding> {
    public static final Companion INSTANCE = new Companion(null);

    /**
     * Handler for the filter option: adds a VideoEditFragment built from the captured video, then
     * dismisses the dialog; the which index is not used.
     */
    public static final void onFilterSelected$lambda$0(Video $video, VideoEditOptionsActivity this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter($video, "$video");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.addFragment(VideoEditFragment.Companion.newInstance($video));
        dialog.dismiss();
    }

    /**
     * Handler for the enhance option: same flow as the filter handler, but adds an EnhanceFragment
     * for the captured video.
     */
    public static final void onEnhanceSelected$lambda$1(Video $video, VideoEditOptionsActivity this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter($video, "$video");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.addFragment(EnhanceFragment.Companion.newInstance($video));
        dialog.dismiss();
    }

    @Override
    public void onBindingCreated(VideoEditorBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The key "Video" must match the one Companion.start writes; checkNotNull throws if the
        // activity was launched without that extra.
        Video video = (Video) getIntent().getParcelableExtra("Video");
        Intrinsics.checkNotNull(video);
        ActivityAttachListener.Builder option1 = new ActivityAttachListener.Builder(this);
        // Options are added in order, so filter is listed first and enhance second; each lambda
        // captures the video read above.
        option1.addOption(getString(R_string.nc_camerax_option_video_filter), (dialog, which) -> onFilterSelected$lambda$0(video, this, dialog, which));
        option1.addOption(getString(R_string.nc_camerax_option_video_enhance), (dialog, which) -> onEnhanceSelected$lambda$1(video, this, dialog, which));
        option1.setTitle(R_string.nc_camerax_please_choose);
        ChoiceBuilder choiceBuilder = option1;
        // With both cancel paths off, the dialog closes only through one of the two options, and
        // each option dismisses it after adding its fragment.
        choiceBuilder.setCancelable(false);
        choiceBuilder.setCanceledOnTouchOutside(false);
        ((ActivityAttachListener.Builder) choiceBuilder).create().show();
    }

    @Override
    public VideoEditorBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        VideoEditorBinding inflate = VideoEditorBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    public final void addFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        // Uses add rather than replace, so each call puts another fragment into the container, all
        // sharing the "EditFragment" tag; commit schedules the transaction rather than running it
        // immediately.
        beginTransaction.add(((VideoEditorBinding) getBinding()).fragmentContainer.getId(), fragment, "EditFragment");
        beginTransaction.commit();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Launch entry point: stores the video under the "Video" extra that onBindingCreated
         * requires, then starts the activity from the given context.
         */
        public final void start(Context context, Video video) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(video, "video");
            Intent intent = new Intent(context, VideoEditOptionsActivity.class);
            intent.putExtra("Video", video);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
