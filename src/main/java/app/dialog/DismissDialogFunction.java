package app.dialog;

import b.a.a.f_2;

import h.p.b.l;
import h.p.c.i_2;

public final class DismissDialogFunction extends i_2 implements l<f_2, h.l> {
    /**
     * Holds no state, so this single shared instance serves every dialog.
     */
    public static final DismissDialogFunction INSTANCE = new DismissDialogFunction();

    public DismissDialogFunction() {
        super(1);
    }

    @Override
    public h.l invoke(f_2 dialog) {
        dialog.dismiss();
        return h.l.a;
    }
}
