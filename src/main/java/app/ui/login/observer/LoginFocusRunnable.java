/*
 * Scrolls the login fragment's ScrollView to its bottom and then gives focus to the view it was
 * built with. Scrolling comes first, so the focus request acts on the final scroll position.
 */
package app.ui.login.observer;

import android.view.View;
import android.widget.ScrollView;

import com.jalmedor.merchant.wisdomprivilege.R;
import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.login.LoginFragment;

public final class LoginFocusRunnable implements Runnable {
    public final LoginFragment fragment;
    public final View view;

    public LoginFocusRunnable(LoginFragment loginFragment, View view) {
        this.fragment = loginFragment;
        this.view = view;
    }

    @Override
    public final void run() {
        // getView is null before the fragment's view exists or after it is destroyed. In that case
        // scrolling is skipped, but focus is still requested.
        ScrollView scrollView = this.fragment.getView() == null ? null : (ScrollView) this.fragment.getView().findViewById(R.id.scrollView);
        if (scrollView != null) {
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
        this.view.requestFocus();
    }
}
