/*
 * Wraps one AlertDialog whose title and message are set from string resources before each show. It
 * reports the pressed button to a single callback: true for yes, false for no.
 */
package com.ab1209.fastestfinger.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ab1209.fastestfinger.R;

/**
 * One yes/no dialog per screen, reused for each question the screen asks. Yes and no answer the
 * activity that created it, which must implement DialogClickListener and close the dialog itself
 * with cancelDialog().
 */
public class UtilDialog
{
    public interface DialogClickListener
    {
        void onDialogClick(boolean ok);
    }

    private final AlertDialog dialog;

    public UtilDialog(Activity activity)
    {
        // The activity must implement DialogClickListener; otherwise this cast throws
        // ClassCastException when the dialog is built.
        final DialogClickListener listener = (DialogClickListener) activity;
        // An empty title and message are set before create() so that the dialog has both areas
        // ready for the text given later through setTitle and setMessage.
        dialog = new AlertDialog.Builder(activity)
                .setTitle("")
                .setMessage("")
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        listener.onDialogClick(true);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        listener.onDialogClick(false);
                    }
                })
                .create();
    }

    public void setTitle(int title)
    {
        dialog.setTitle(title);
    }

    public void setMessage(int message)
    {
        // AlertDialog takes the message as text, so the resource id is resolved through the
        // dialog's own context.
        dialog.setMessage(dialog.getContext().getString(message));
    }

    public void showDialog()
    {
        dialog.show();
    }

    public void cancelDialog()
    {
        dialog.cancel();
    }
}
