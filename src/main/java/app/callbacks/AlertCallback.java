package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.plugin.PluginWebController;

import java.io.File;

/**
 * The answer to the "open downloaded file" alert of a plugin page (kind 1): accepting opens the file
 * the page stored (a PDF) in an app that views it.
 */
public final class AlertCallback implements DialogInterface.OnClickListener {
    public final int kind;
    public final PluginWebController controller;
    public final File file;

    public AlertCallback(int kind, PluginWebController controller, File file) {
        this.kind = kind;
        this.controller = controller;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = controller.context.getRootContext().services.app.context;
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
