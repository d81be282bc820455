/*
 * Bottom sheet dialog that steps through the users in its "response" argument, asking for a choice
 * and an optional comment about each one. onAttach sets up the prefs and the progress dialog,
 * onViewCreated routes dialog keys to BackKeyListener, and onActivityCreated builds the view model
 * before attaching click listeners and LiveData observers. Each listener and observer keeps a
 * reference to this fragment and calls either viewModel or the internal helpers below.
 */
package com.symerex.raye7fen.ui.feature.home.evaluation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.evaluation.EvaluationResponse
import com.symerex.raye7fen.evaluation.EvaluationUser
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import kotlinx.android.synthetic.main.fragment_evaluation.*

class EvaluationFragment : BottomSheetDialogFragment() {

    lateinit var sharedPrefs: SharedPrefs
    // Assigned in initViewModel; every listener and observer reaches the view model through this
    // field.
    lateinit var viewModel: EvaluationViewModel
    // Created in onAttach; LoadingObserver shows and hides it around each submission.
    lateinit var progressDialog: CustomeProgressDialog


    override fun getTheme(): Int {
        return R.style.EvaluationDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_evaluation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog exists by now; a back key released on it is consumed and forwarded to the
        // activity's onBackPressed.
        dialog!!.setOnKeyListener(BackKeyListener(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedPrefs = SharedPrefs.getInstance(context)
        progressDialog = CustomeProgressDialog(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before observeViewModel, which reads the view model's LiveData fields.
        initViewModel()
        setupClickListeners()
        observeViewModel()

    }

    private fun initViewModel() {
        // A missing arguments bundle, a missing or wrong-typed response, or null users throws
        // here.
        val response = arguments!!.getSerializable("response") as EvaluationResponse
        val users = response.users
        // ViewModelProviders keeps one view model per fragment, so the factory and its users are
        // used only when none exists yet.
        viewModel =
            ViewModelProviders.of(this, EvaluationViewModelFactory(sharedPrefs, users = users!!))
                .get(EvaluationViewModel::class.java)
    }

    private fun setupClickListeners() {
        skip_btn.setOnClickListener(SkipClickListener(this@EvaluationFragment))
        write_comment_btn.setOnClickListener(WriteCommentClickListener(this@EvaluationFragment))
        sure_btn.setOnClickListener(SureClickListener(this@EvaluationFragment))
        maybe_btn.setOnClickListener(MaybeClickListener(this@EvaluationFragment))
        not_really_btn.setOnClickListener(NotReallyClickListener(this@EvaluationFragment))
        btn_send.setOnClickListener(SendClickListener(this@EvaluationFragment))
    }

    private fun observeViewModel() {
        // Each observer is tied to this fragment's lifecycle and is removed when the fragment is
        // destroyed.
        viewModel.choiceLiveData.observe(this, ChoiceObserver(this@EvaluationFragment))
        viewModel.currentUserLiveData.observe(this, CurrentUserObserver(this@EvaluationFragment))
        viewModel.finishedLiveData.observe(this, FinishedObserver(this@EvaluationFragment))
        viewModel.loadingLiveData.observe(this, LoadingObserver(this@EvaluationFragment))
        viewModel.errorLiveData.observe(this, ErrorObserver(this@EvaluationFragment))
        viewModel.toastLiveData.observe(this, ToastObserver(this@EvaluationFragment))
    }

    companion object

    internal fun clearChoiceButtons() {
        sure_btn.isSelected = false
        maybe_btn.isSelected = false
        not_really_btn.isSelected = false
    }

    // Resets the form for a new user: the choice and comment are cleared, the comment box is
    // hidden, send stays disabled until a choice is made, and skip is shown only for skippable
    // users.
    internal fun bindUser(user: EvaluationUser) {
        clearChoiceButtons()
        comment_et.setText("")
        comment_et.visibility = View.GONE
        write_comment_btn.visibility = View.VISIBLE
        skip_btn.visibility = View.GONE
        btn_send.isEnabled = false

        if (user.skippable) {
            skip_btn.visibility = View.VISIBLE
        }

        details_tv.text = user.text
        // Glide shows the placeholder while personalImage loads and ic_alert if loading fails.
        Glide.with(requireContext())
            .load(user.personalImage)
            .placeholder(R.drawable.ic_avatar_placeholder_48dp)
            .error(R.drawable.ic_alert)
            .into(user_iv)
    }
}
