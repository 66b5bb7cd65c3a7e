/*
 * Serializable spirit entry; the constructors chain back to the empty defaults, so lineNo stays
 * null unless the four-argument form supplies it.
 */
package tai.mengzhu.circle.entity

import java.io.Serializable

class LiuYaoSpiritVO : Serializable {
    var name: String = ""
    /**
     * target is nullable but defaults to empty, not null.
     */
    var target: String? = ""
    var basis: String = ""
    var lineNo: Int? = null

    constructor()

    constructor(name: String, target: String?, basis: String) : this() {
        this.name = name
        this.target = target
        this.basis = basis
    }

    constructor(name: String, target: String?, basis: String, lineNo: Int?) : this(name, target, basis) {
        this.lineNo = lineNo
    }
}
