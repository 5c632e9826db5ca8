/*
 * Stateless Kotlin one-argument function that dismisses the dialog it receives and returns Unit;
 * super(1) records that arity, and the single INSTANCE can be shared.
 */
package app.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogFunction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public static final DismissDialogFunction INSTANCE = new DismissDialogFunction();

    public DismissDialogFunction() {
        super(1);
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
