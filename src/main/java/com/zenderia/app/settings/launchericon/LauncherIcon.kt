/*
 * Holds the fixed set of launcher icon choices, each tied to a mipmap resource name, and the
 * ordered subset the settings screen shows. The adapter resolves each entry's resourceName to a
 * drawable through Tool.getMipmapId when it binds a row.
 */
package com.zenderia.app.settings.launchericon

/**
 * Each constant's resourceName is looked up by name as a mipmap resource, so it must match a real
 * mipmap in the app's resources or the lookup will not find the intended icon.
 */
enum class LauncherIcon(val resourceName: String) {
    ICON0("ic_launcher"),
    ICON1("ic_launcher1"),
    ICON2("ic_launcher2"),
    ICON3("ic_launcher3"),
    ICON4("ic_launcher4"),
    ICON5("ic_launcher5"),
    ICON6("ic_launcher6"),
    ICON7("ic_launcher7"),
    ICON8("ic_launcher8"),
    ICON9("ic_launcher9"),
    ICON10("ic_launcher10"),
    ICON11("ic_launcher11"),
    ICON12("ic_launcher12"),
    ICON13("ic_launcher13"),
    ICON14("ic_launcher14"),
    ICON15("ic_launcher15"),
    ICON16("ic_launcher16"),
    ICON17("ic_launcher17"),
    ICON18("ic_launcher18"),
    ICON19("ic_launcher19"),
    ICON20("ic_launcher20"),
    ICON21("ic_launcher21"),
    ICON22("ic_launcher22"),
    ICON23("ic_launcher23"),
    ICON24("ic_launcher24"),
    ICON25("ic_launcher25"),
    ICON26("ic_launcher26"),
    ICON27("ic_launcher27"),
    ICON28("ic_launcher28"),
    ICON29("ic_launcher29"),
    ICON30("ic_launcher30"),
    ICON31("ic_launcher31"),
    ICON32("ic_launcher32"),
    ICON33("ic_launcher33"),
    ICON34("ic_launcher34"),
    ICON35("ic_launcher35"),
    ICON36("ic_launcher36"),
    ICON37("ic_launcher37"),
    ICON38("ic_launcher38"),
    ICON39("ic_launcher39"),
    ICON40("ic_launcher40"),
    ICON41("ic_launcher41"),
    ICON42("ic_launcher42");

    companion object {
        // Icons offered in the settings screen, in display order
        fun getDefaultIcons(): ArrayList<LauncherIcon> {
            // A new list is built on every call, so callers may reorder or edit it without
            // affecting later calls.
            val icons = ArrayList<LauncherIcon>()
            // Order here is display order and differs from declaration order; 38 of the 43
            // constants appear, and ICON31 to ICON34 and ICON40 are not offered.
            icons.addAll(
                arrayOf(
                    ICON0,
                    ICON6,
                    ICON2,
                    ICON7,
                    ICON28,
                    ICON4,
                    ICON5,
                    ICON29,
                    ICON30,
                    ICON1,
                    ICON3,
                    ICON10,
                    ICON8,
                    ICON12,
                    ICON15,
                    ICON14,
                    ICON9,
                    ICON11,
                    ICON13,
                    ICON39,
                    ICON38,
                    ICON37,
                    ICON42,
                    ICON41,
                    ICON16,
                    ICON17,
                    ICON18,
                    ICON19,
                    ICON20,
                    ICON21,
                    ICON22,
                    ICON23,
                    ICON24,
                    ICON25,
                    ICON35,
                    ICON36,
                    ICON26,
                    ICON27,
                )
            )
            // Positions in this list become adapter positions, so selectedPosition indexes into
            // this ordering, not into the enum's ordinal order.
            return icons
        }
    }
}
