/*
 * Shows modal alert dialogs that each have a message and one "okay" button which sends the host
 * activity back. The two methods differ only in title. Neither dialog can be dismissed by back or
 * by touching outside it. The context given to the constructor must be an Activity, because the
 * button casts it.
 */
package alertbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class Alertbox {
    Context context;
    public Alertbox(Context context)
    {
        this.context = context;
    }

    public  void showAlertbox(String message) {
        final AlertDialog.Builder alternate = new AlertDialog.Builder(context);
        alternate.setMessage(message);
        alternate.setTitle("Lucas TVS Filter");
        alternate.setCancelable(false);
        // Pressing okay closes the dialog and then runs the activity's back action, as if back had
        // been pressed on the screen under it.
        alternate.setPositiveButton("okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) context).onBackPressed();
            }
        });
        alternate.show();
    }

    public  void showNegativebox(String message) {
        final AlertDialog.Builder alternate = new AlertDialog.Builder(context);
        alternate.setMessage(message);
        alternate.setTitle("Lucas Filter");
        alternate.setCancelable(false);
        alternate.setPositiveButton("okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) context).onBackPressed();
            }
        });
        alternate.show();
    }
}
