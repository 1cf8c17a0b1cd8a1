package app.base;

import androidx.fragment.app.Fragment;

import java.util.Iterator;

import l.l.b.r;

import n.o.c.j_2;

public class SingleDialogFragment extends l.l.b.c {
    @Override // l.l.b.c
    public void B0() {
        C0();
    }

    @Override // l.l.b.c
    public void I0(r manager, String tag) {
        j_2.e(manager, "manager");
        Iterable fragments = manager.N();
        j_2.d(fragments, "manager.fragments");
        Iterator iterator = fragments.iterator();
        // Use the fragment already registered under this tag, if any
        SingleDialogFragment baseVerticalBottomFragment = this;
        while (iterator.hasNext()) {
            Fragment fragment = (Fragment) iterator.next();
            j_2.d(fragment, "it");
            if (j_2.a(fragment.B, tag)) {
                baseVerticalBottomFragment = (SingleDialogFragment) fragment;
            }
        }
        if (!baseVerticalBottomFragment.F() && !baseVerticalBottomFragment.B()) {
            l.l.b.a transaction = new l.l.b.a(manager);
            j_2.d(transaction, "manager.beginTransaction()");
            transaction.e(0, this, tag, 1);
            transaction.h();
        }
    }

    public void onShown() {
    }

    @Override // androidx.fragment.app.Fragment
    public void R() {
        super.R();
        onShown();
    }
}
