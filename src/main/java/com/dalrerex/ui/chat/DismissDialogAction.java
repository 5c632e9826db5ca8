package com.dalrerex.ui.chat;

import b.a.a.f_2;

import h.p.b.l;
import h.p.c.h_2;
import h.p.c.i_2;

public final class DismissDialogAction extends i_2 implements l<f_2, h.l> {
    /**
     * It holds no state, so one shared instance serves every Cancel button. It only dismisses the
     * dialog it is given.
     */
    public static final DismissDialogAction instance = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public h.l invoke(f_2 dialog) {
        if (dialog == null) {
            h_2.h("dialog");
            throw null;
        }
        dialog.dismiss();
        return h.l.a;
    }
}
