package tai.mengzhu.circle.util

import Xu44ru10dXu44ru7c6u10d.lGtjfu11clGtjfu616u11c.noBrcu11anoBrcu42eu11a

/**
 * Maps a pillar to text derived from its title with argument 1, followed by "支".
 */
object LunarCalendarUtilsExtendedShenShaHitPositions : (LunarCalendarUtils.Pillar) -> CharSequence
{
	override operator fun invoke(it : LunarCalendarUtils.Pillar) = noBrcu11anoBrcu42eu11a.uhvaźuhvaࡉź (it.title, 1) +
		"支"
}
