package com.symerex.raye7fen.ui.feature.matchedpassengers

import androidx.lifecycle.Observer

/**
 * Placeholder Boolean observer. EMPTY is a single shared instance that ignores every value.
 */
internal class EmptyObserver : Observer<Boolean>
{

	companion object
	{
		/**
         * An empty observer that does nothing.
         */
		val EMPTY = EmptyObserver()
	}

	override fun onChanged(t: Boolean?)
	{
		// no op
	}
}
