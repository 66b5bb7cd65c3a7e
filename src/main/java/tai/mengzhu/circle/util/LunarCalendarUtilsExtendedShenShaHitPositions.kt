/*
 * Maps a Pillar to its title's first character followed by 支.
 */
package tai.mengzhu.circle.util


object LunarCalendarUtilsExtendedShenShaHitPositions : (LunarCalendarUtils.Pillar) -> CharSequence
{
	override operator fun invoke(it : LunarCalendarUtils.Pillar) = it.title.take(1) +
		"支"
}
