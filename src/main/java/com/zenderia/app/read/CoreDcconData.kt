/*
 * Holds emoticon packages and their per-package icon lists. On construction it strips spaces from
 * every icon title and builds two indexes: one from title to icons for substring search, and one
 * from the icon's own package/detail index pair for direct lookup. The titles are rewritten in
 * place on the DcConIcon objects passed in. Each package also becomes one tab.
 */
package com.zenderia.app.read

import com.zenderia.app.model.DcConPackage
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.view.dccon.DcconTab
import com.zenderia.app.view.dccon.DcconType

class CoreDcconData(
    val packageList: List<DcConPackage> = emptyList(),
    val iconList: List<List<DcConIcon>> = emptyList(),
) {
    private val iconsByName: Map<String, List<NumberedIcon>>
    private val iconsByPosition: Map<Pair<Int, Int>, NumberedIcon>

    /**
     * primary and secondary are the outer and inner list positions where the icon was found.
     * compareTo orders by primary, then secondary, so (1,5) sorts before (2,0).
     */
    data class NumberedIcon(
        val primary: Int,
        val secondary: Int,
        val icon: DcConIcon,
    ) : Comparable<NumberedIcon> {
        override fun compareTo(other: NumberedIcon): Int = when {
            primary < other.primary -> -1
            primary > other.primary -> 1
            secondary < other.secondary -> -1
            secondary > other.secondary -> 1
            else -> 0
        }
    }

    init {
        val namedIcons = mutableMapOf<String, MutableList<NumberedIcon>>()
        val positionedIcons = mutableMapOf<Pair<Int, Int>, NumberedIcon>()

        // Strips whitespace from each title, then indexes titled icons by name and by package/detail index.
        iconList.forEachIndexed { primaryIndex, packageIcons ->
            packageIcons.forEachIndexed { secondaryIndex, item ->
                item.title = item.title
                    ?.trim()
                    ?.replace(" ", "")

                // Icons whose title is null, or becomes empty after stripping (for example " "),
                // are left out of both indexes.
                item.title?.takeIf(String::isNotEmpty)?.let { title ->
                    val numberedIcon = NumberedIcon(primaryIndex, secondaryIndex, item)
                    namedIcons.getOrPut(title) { mutableListOf() }.add(numberedIcon)
                    // The key is the icon's own packageIndex/detailIndex, not its list position. A
                    // later icon with the same pair replaces the earlier entry.
                    positionedIcons[item.packageIndex to item.detailIndex] = numberedIcon
                }
            }
        }

        iconsByName = namedIcons
        iconsByPosition = positionedIcons
    }

    fun findIcon(primary: Int, secondary: Int): NumberedIcon? {
        return iconsByPosition[primary to secondary]
    }

    /**
     * Matches titles containing name anywhere, in the map's insertion order, and flattens their
     * icons. An empty name matches every title. Spaces in name are not stripped, so such queries
     * never match the stripped titles.
     */
    fun searchIcons(name: String): List<NumberedIcon> {
        return iconsByName.keys
            .filter { it.contains(name) }
            .mapNotNull { iconsByName[it] }
            .flatten()
    }

    fun toDcconItems(): List<DcconTab> {
        return packageList.map {
            DcconTab(
                it.packageIndex.toString(),
                DcconType.DCCON,
                it.imageUrl
            )
        }
    }
}
