/*
 * Dismisses the MaterialDialog it receives and returns Unit, for use as a dialog button callback;
 * it holds no state, so the one INSTANCE is shared.
 */
package com.dalrerex.ui.chat;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            throw null;
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
