package tai.mengzhu.circle.base

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Titled pages for a ViewPager; each rebuild's fragments get their own ids, so no stale page is reused. */
class TabFragmentAdapter(
    fm: FragmentManager,
    private val fragments: ArrayList<BaseFragment>,
    private val titles: ArrayList<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): BaseFragment = fragments[position]

    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
