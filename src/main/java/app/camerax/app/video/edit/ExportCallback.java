/*
 * Receives export progress and completion from Mp4Processor. Progress goes to the fragment's
 * dialog as a percentage. On success it dismisses the dialog and opens the exported file in the
 * player, on the UI thread.
 */
package app.camerax.app.video.edit;

import android.app.ProgressDialog;
import android.net.Uri;

import androidx.annotation.NonNull;

import solveDex.VideoPlayerActivity2;

import app.camerax.app.gl.Mp4Processor;
import gallery.mediastore.query.Video;

public final class ExportCallback implements Mp4Processor.Callback {

    public final ProgressDialog progressDialog;
    public final VideoEditFragment fragment;

    public ExportCallback(ProgressDialog progressDialog, VideoEditFragment fragment) {
        this.progressDialog = progressDialog;
        this.fragment = fragment;
    }

    @Override
    public void onProgress(long total, long current) {
        // The float division avoids integer truncation: current 250 of total 1000 gives 0.25 * 100
        // = 25, matching the dialog's max of 100.
        progressDialog.setProgress((int) ((float) current / total * 100));
    }

    @Override
    public void onSuccess(@NonNull Uri outputUri) {
        fragment.requireActivity().runOnUiThread(() -> {
            progressDialog.dismiss();
            // Only the output Uri comes from the export; the other Video fields are zero or empty.
            VideoPlayerActivity2.INSTANCE.start(fragment.requireContext(),
                    new Video(0, 0, "", 0L, 0L, outputUri, 0L, 0L));
        });
    }
}
