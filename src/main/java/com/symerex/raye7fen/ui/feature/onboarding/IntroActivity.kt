/*
 * Hosts the three onboarding fragments in a ViewPager and keeps a row of three dots in step with
 * the visible page. A swipe arrives through onPageSelected and a fragment button press through
 * selectPage; both go to updateDots, which moves the selected state from the recorded position to
 * the new one. setupViews needs the layout set first, since it looks up views and fills the
 * lateinit fields.
 */
package com.symerex.raye7fen.ui.feature.onboarding

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import com.symerex.raye7fen.R

class IntroActivity : AppCompatActivity(), ViewPager.OnPageChangeListener, OnBoardingSelect {
    internal lateinit var constraintSet: ConstraintSet
    lateinit var dots: Array<View>
    lateinit var viewPagerAdapter: IntroPagerAdapter
    /**
     * Index of the currently selected dot. It starts at 0 to match the first page.
     */
    private var currentPosition = 0

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(selectedPosition: Int) {
        updateDots(selectedPosition)
    }

    override fun selectPage(position: Int) {
        updateDots(position)
        // If the page changes, this also fires onPageSelected, which calls updateDots again with
        // the same position. That repeat just deselects and reselects one dot.
        findViewById<ViewPager>(R.id.viewPager).setCurrentItem(position, true)
    }

    /**
     * Positions must be 0 to 2, matching the three dots; any other value throws an index error.
     */
    internal fun updateDots(selectedPosition: Int) {
        dots[currentPosition].setSelected(false)
        dots[selectedPosition].setSelected(true)

        currentPosition = selectedPosition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_on_boarding)

        setupViews()
    }

    fun setupViews() {
        constraintSet = ConstraintSet()

        dots = arrayOf(
                findViewById(R.id.dot_1),
                findViewById(R.id.dot_2),
                findViewById(R.id.dot_3)
        )
        viewPagerAdapter = IntroPagerAdapter(supportFragmentManager)

        // The order of the adds sets the page order, 0 to 2, and these are the numbers the
        // fragments pass to selectPage.
        viewPagerAdapter.addFragment(FirstScreenFragment())

        viewPagerAdapter.addFragment(SecondScreenFragment())

        viewPagerAdapter.addFragment(ThirdScreenFragment())

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = viewPagerAdapter
        viewPager.addOnPageChangeListener(this)

        // Marks the first dot as selected before any page event arrives.
        onPageSelected(0)
    }
}
