package com.symerex.raye7fen.ui.feature.home.community

import androidx.fragment.app.Fragment

/**
 * Fragment that HomeActivity places in its frameLayout when HomeViewModel.showConfirm fires.
 */
class CommunityFragment : Fragment()
