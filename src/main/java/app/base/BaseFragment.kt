/*
 * Base fragment for screens hosted in MainActivity: it builds a fragment-scoped view model on
 * first use, non-cancelable dialog fragments, error and alert dialogs, loading indicators and
 * navigation helpers. In onCreateView each instance registers itself with MainActivity as the
 * receiver of back presses and activity results, then inflates the subclass layout into mView.
 * navigateTo without a parent view id reads mView, so it only works once onCreateView has run.
 * Server errors arrive as a BaseModel whose meta code selects which dialog showError builds.
 * Loading is shown either as a dialog fragment in this fragment's child manager or as an overlay
 * inside MainPageFragment.
 */
package app.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.NavOptions
import com.jalmedor.merchant.wisdomprivilege.MainActivity
import com.jalmedor.merchant.wisdomprivilege.R
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.MainPageFragment
import app.dialogs.AlertDialogFragment
import app.dialogs.LoadingDialogFragment
import app.dialogs.RetryDialogFragment

/**
 * Subclasses supply the layout, the view model class and the setup hooks. initView runs in
 * onCreate; initObservers, initData and setupListeners run in that order in onViewCreated, so
 * what initObservers creates is there for the other two.
 */
abstract class BaseFragment<T : ViewModelHolder> : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mView: View
    /**
     * The three dialogs below are built once in onCreate with empty arguments and cannot be
     * cancelled by back or an outside tap.
     */
    lateinit var mLoadingDialog: LoadingDialogFragment
    lateinit var infoDialog: AlertDialogFragment
    lateinit var confirmDialog: RetryDialogFragment
    lateinit var mainActivity: MainActivity

    /**
     * Scoped to this fragment's own store, not the activity's, so each fragment instance gets its
     * own model; it is created on the first read of viewModel or vm.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this).get(getViewModelClass()) }
    private val loadingViewLazy = lazy { injectLoadingView() }

    val viewModel: T
        get() = viewModelLazy.value

    // The short name some screens use
    val vm: T
        get() = viewModel

    abstract fun getViewModelClass(): Class<T>

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun initObservers()

    abstract fun setupListeners()

    /**
     * Runs on the view's message queue once onViewCreated has finished
     * */
    abstract fun onViewReady()

    val loadingView: View
        get() = loadingViewLazy.value

    /**
     * Inflated once with no parent, so layout params from the layout's root are dropped; this
     * class never attaches the view anywhere.
     */
    private fun injectLoadingView() =
        LayoutInflater.from(context).inflate(R.layout.loading_list_fragment, null)

    override fun onSaveInstanceState(outState: Bundle) {
        // Reads "ARGS" and writes the same value back, so the bundle keeps whatever it held, or
        // null.
        val orientation = outState.getString("ARGS")

        outState.putString("ARGS",orientation)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs before mainActivity and the dialogs are assigned, so it must not touch
        // them.
        initView()
        retainInstance = true
        // Throws ClassCastException if the host activity is not MainActivity.
        mainActivity = activity as MainActivity
        mLoadingDialog = LoadingDialogFragment().apply {
            arguments = Bundle()
            isCancelable = false
        }
        infoDialog = AlertDialogFragment().apply {
            arguments = Bundle()
            isCancelable = false
        }
        confirmDialog = RetryDialogFragment().apply {
            arguments = Bundle()
            isCancelable = false
        }
    }

    /**
     * Searches the children of the fragment at R.id.hostFragment; returns null if that host is
     * missing or no child is a MainPageFragment.
     */
    fun findMainPageFragment(): MainPageFragment? {
        val hostFragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.hostFragment) ?: return null
        return hostFragment.childFragmentManager.fragments.firstOrNull { fragment -> fragment is MainPageFragment } as MainPageFragment?
    }

    /**
     * By default a back press navigates up; subclasses override this to intercept it.
     */
    open fun onBackPressed() {

        navigateViaDeepLink()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // The fragment entering with slide_in_right is raised to z 999 so it draws above the one
        // leaving; every other transition resets z to 0. Returning null keeps the default
        // animation from nextAnim.
        requireView().z = if (nextAnim == R.anim.slide_in_right) 999.0f else 0.0f
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        // Runs on every onCreateView, so the host activity forwards back presses and activity
        // results to the most recently created fragment view.
        // A retained fragment outlives its activity, so the current one is taken here.
        mainActivity = activity as MainActivity
        // Overwrites any earlier listener, so only one fragment at a time receives back presses.
        mainActivity.backPressedListener = (object : MainActivity.BackPressedListener {
            override fun handleBackPressed() = onBackPressed()
        })

        mainActivity.activityResultListener = (object : MainActivity.ActivityResultListener {
            override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = onActivityResult(requestCode, resultCode, data)
        })

        val layoutId = getLayoutId()
        mView = inflater.inflate(layoutId, container, false)
        mView.setBackgroundColor(Color.WHITE)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Clearing FLAG_SECURE here means screen capture is allowed on every screen built on this
        // class, whatever an earlier screen set.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        initObservers()
        initData()
        setupListeners()
        // The posted runnable runs in a later main-thread message, after onViewCreated has
        // returned.
        view.post { onViewReady() }
    }

    /**
     * Codes 701, 703, 1104 and 1106 show the server message with an OK that ignores both
     * callbacks. Codes 800..899 show the connection-loss text; any other code shows the server
     * message. Example: code 850 with a retry lambda opens a two-button dialog where Try again
     * runs retry and OK runs callbackNegative or nothing.
     */
    fun showError(it: BaseModel, callbackPositive: (() -> Unit)? = null, callbackNegative: (() -> Unit)? = null) {
        val code = it.meta.responseCode
        val msg = it.meta.responseMessage
        if (code == 701
            || code == 703
            || code == 1104
            || code == 1106
        ) {
            showAlert(getString(R.string.error_text), msg) {

            }
            return
        }
        // Connection related error codes
        if (code in 800..899) {
            if (callbackPositive != null) {
                showAlertWithButtons(
                    getString(R.string.error_text),
                    "",
                    "",
                    getString(R.string.connection_loss),
                    callbackPositive,
                    callbackNegative ?: { }
                )
                return
            }
            // callbackPositive is always null here, so OK does nothing.
            showAlert(getString(R.string.error_text), getString(R.string.connection_loss), callbackPositive ?: {})
            return
        }
        if (callbackPositive != null) {
            showAlert(getString(R.string.error_text), msg, callbackPositive)
            return
        }

        showAlert(getString(R.string.error_text), msg, {})
    }

    /**
     * Not cancelable, so the OK button is the only way to close the dialog, and it runs
     * callbackPositive.
     */
    fun showAlert(title: String, message: String, callbackPositive: () -> Unit = ErrorDismissCallback) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok), DialogCallbackListener(callbackPositive))
        builder.create()
        builder.show()
    }

    fun showAlertWithButtons(
        title: String,
        titlePositiveButton: String,
        titleNegativeButton: String,
        message: String,
        callbackPositive: () -> Unit = UnitCallback.ONE,
        callbackNegative: () -> Unit = UnitCallback.TWO
    ) {
        // An empty string picks a default: title becomes error_text, the positive button try_again
        // and the negative button ok.
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            .setTitle(if (title == "") getString(R.string.error_text) else title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(if (titlePositiveButton == "") getString(R.string.try_again) else titlePositiveButton, ButtonClickListener(0, callbackPositive))
            .setNegativeButton(if (titleNegativeButton == "") getString(R.string.ok) else titleNegativeButton, ButtonClickListener(1, callbackNegative))
        builder.create()
        builder.show()
    }

    fun showLoadingDialog() {
        // Guards against showing the same fragment instance twice, which the fragment manager
        // rejects with an exception.
        if (!mLoadingDialog.isAdded && !mLoadingDialog.isVisible) {
            mLoadingDialog.show(childFragmentManager, LoadingDialogFragment.TAG)
        }
    }

    fun dismissLoading(callback: ()->Unit = DismissCallback) {
        // Dismisses a dialog that is added and not being removed, drawn yet or not. A show still
        // waiting in the queue is carried out first, so an answer that lands before it closes it.
        childFragmentManager.executePendingTransactions()
        if (mLoadingDialog.isRemoving.not() && mLoadingDialog.isAdded) {
            // The callback runs only through the dialog's dismiss listener: if the fragment is not
            // added, or its dialog is still null, the callback never runs.
            mLoadingDialog.dialog?.setOnDismissListener(OnDismissAction(callback))
            mLoadingDialog.dismiss()
        }
    }

    /**
     * Acts on MainPageFragment's overlay, not on this fragment; does nothing when no
     * MainPageFragment is found.
     */
    fun showLoading(backgroundRes: Int = R.color.black_70) {
        findMainPageFragment()?.let {
            it.viewLoading.findViewById<ConstraintLayout>(R.id.clRoot).setBackgroundResource(backgroundRes)
            it.requireView().findViewById<FrameLayout>(R.id.vLoading).apply {
                visibility = View.VISIBLE
            }
        }
    }

    fun hideLoading() {
        findMainPageFragment()?.let {
            it.requireView().findViewById<FrameLayout>(R.id.vLoading).apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Pop order: nowFragment's child back stack, then its own manager's stack, then the same steps
     * for its parent, and finally the activity finishes. Any exception, such as
     * requireFragmentManager on a detached fragment, is caught and nothing is popped.
     */
    fun popFragment(nowFragment: Fragment = this) {
        try {
            val fragment_manager1 = nowFragment.childFragmentManager
            if (fragment_manager1.backStackEntryCount > 0) {
                fragment_manager1.popBackStack()
            } else {
                val fragment_manager = nowFragment.requireFragmentManager()
                if (fragment_manager.backStackEntryCount > 0) {
                    fragment_manager.popBackStack()
                } else {//there has no any fragment in backstack stack; so this must be the last fragment
                    if (nowFragment.parentFragment != null) {
                        val parentFragment = nowFragment.requireParentFragment()
                        popFragment(parentFragment)
                    } else {
                        activity?.finish();
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Navigates up; when only one destination is on the back stack, the task is
     * rebuilt from the parent graph via deep link
     * */
    open fun navigateViaDeepLink() {

        // Without a view there is no NavController to find, so the back press does nothing.
        if (view == null) {
            return
        }
        val rootController = Navigation.findNavController(requireView())
        rootController.navigateUp()

    }


    fun navigateTo(
        destinationId: Int,
        args: Bundle? = null,
        popUpTo: Int = -1,
        parentViewId: Int = -1,
        extras: Navigator.Extras? = null,
        navOptions: NavOptions? = null
    ) {
        // Destination ids are non-negative, so passing popUpTo pops back to it inclusively; the
        // default -1 pops nothing. A non-null navOptions replaces all of this, including popUpTo
        // and the slide animations.
        val inclusive = popUpTo >= 0
        val navOption = navOptions ?: NavOptions.Builder()
            .setPopUpTo(if (inclusive) popUpTo else -1, inclusive)
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build()

        // A parentViewId selects the NavController hosted in that view of the activity; otherwise
        // the controller is found from mView.
        if (parentViewId != -1) {
            Navigation.findNavController(requireActivity(), parentViewId).navigate(destinationId, args, navOption, extras)

        } else {
            Navigation.findNavController(mView).navigate(destinationId, args, navOption, extras)
        }

    }

    /**
     * Finishes the activity and starts it again with the same intent, with transitions suppressed
     * on both sides. startActivity is called on the fragment, so it must still be attached.
     */
    fun finishWithResult() {
        val intent = activity?.intent
        activity?.overridePendingTransition(0, 0)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        activity?.finish()
        activity?.overridePendingTransition(0, 0)
        startActivity(intent)
    }
}
