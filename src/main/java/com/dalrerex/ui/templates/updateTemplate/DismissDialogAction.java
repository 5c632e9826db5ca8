package com.dalrerex.ui.templates.updateTemplate;

import b.a.a.f_2;

import h.p.b.l;
import h.p.c.i_2;

public final class DismissDialogAction extends i_2 implements l<f_2, h.l> {
    /**
     * It keeps no state, so one shared instance serves every Cancel button.
     */
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public h.l invoke(f_2 dialog) {
        dialog.dismiss();
        return h.l.a;
    }
}
