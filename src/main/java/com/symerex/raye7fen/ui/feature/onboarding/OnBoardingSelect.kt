/*
 * Lets onboarding pages ask their host to switch to a zero-based page.
 */
package com.symerex.raye7fen.ui.feature.onboarding

interface OnBoardingSelect
{
    fun selectPage(pos: Int)
}
