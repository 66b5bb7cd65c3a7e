/*
 * Holds a media picker's display and selection options as mutable properties and carries them
 * between Android components as a Parcelable. A caller starts from the defaults, changes options
 * through the chaining setters, and writeToParcel flattens the values. CREATOR.createFromParcel
 * then rebuilds an instance through the Parcel constructor, which reads the fields back in the
 * same sequence. A rebuilt copy starts with fontList and preselectedItems empty, because only the
 * instance that filled them holds their contents.
 */
package app.reader.ui.theme

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100.StringIds
import prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100.StyleIds

class MediaPickerConfig() : Parcelable {
    var themeName: String = "Light"
	var fontStyle : Int = StyleIds.firstResId
	var fontFamily : String = ""
	var scheme : Int = StringIds.sixthResId
	var imagePath: String = ""
    var layout : Int = StringIds.secondResId
	var fontWeight : Int = 0
	var customName : String = ""
	var backgroundColor: Int = StringIds.sixthResId
    var accentColor : Int = StringIds.defaultAccentResId
	var letterSpacing : Int = 0
	var highlightColor : Int = Color.WHITE
	var wordSpacing : Int = 0
	var secondaryColor : Int = Color.parseColor("#666666")
	var marginTop : Int = StringIds.firstResId
	var marginBottom : Int = StringIds.firstResId
	var marginStart  : Int = StringIds.firstResId
    var fontSize : Int = 24
	var columnCount : Int = 3    
    var clickImageToPreview : Boolean = true
	var badgeStrokeColorRes : Int = StringIds.thirdResId
	var tintColorRes : Int = StringIds.thirdResId
	var scale : Int = 1
	var maxSelectCount : Int = 1
	var maxWidth : Int = 1024
	var maxHeight : Int = -1
	var languageTag : String = ""
	var mode : Int = 1
	/**
	 * These are val, so the list references never change; callers add to or clear the contents
	 * instead of assigning new lists.
	 */
	val fontList: ArrayList<String?> = arrayListOf()
    val preselectedItems : ArrayList<PhotoItem> = arrayListOf()
    var flags : Int = 4097
	var whiteAppearance : Boolean = false
	var showNumber : Boolean = false
	

    /**
     * Calling this() first gives every property its default before the parceled values overwrite
     * it. A null string read falls back to "Light" for themeName and to an empty string for the
     * others.
     */
    constructor(parcel: Parcel) : this() {
        themeName = parcel.readString() ?: "Light"
		fontStyle = parcel.readInt() 
		fontFamily = parcel.readString() ?: ""
		scheme = parcel.readInt()
		imagePath = parcel.readString() ?: ""
	    layout = parcel.readInt()
        fontWeight = parcel.readInt()
		customName = parcel.readString() ?: ""
		backgroundColor = parcel.readInt()
        accentColor = parcel.readInt()
		letterSpacing = parcel.readInt()
		highlightColor = parcel.readInt()
		wordSpacing = parcel.readInt()
    	secondaryColor = parcel.readInt()
		marginTop = parcel.readInt()
		marginBottom = parcel.readInt()
		marginStart  = parcel.readInt()
		fontSize = parcel.readInt()
		columnCount = parcel.readInt() 
		// whiteAppearance and showNumber are declared last but travel here, right after
		// columnCount, because the wire order follows writeToParcel rather than the declaration
		// order.
		whiteAppearance = parcel.readByte() != 0.toByte() 
		showNumber = parcel.readByte() != 0.toByte() 
		clickImageToPreview = parcel.readByte() != 0.toByte()
	    badgeStrokeColorRes = parcel.readInt()
		tintColorRes = parcel.readInt()
		scale = parcel.readInt()
		maxSelectCount = parcel.readInt()
		maxWidth = parcel.readInt()
		maxHeight = parcel.readInt()
		languageTag = parcel.readString() ?: ""
		mode = parcel.readInt()
		flags = parcel.readInt()
    }
    
    /**
     * The mode and option setters return this so calls can be chained, as in
     * MediaPickerConfig().setDisplayModeTwo().setScale(2).
     */
    fun setDisplayModeOne() : MediaPickerConfig {
        // None of the setters checks its argument, so a zero or negative scale or count is stored
        // unchanged.
        mode = 1
        return this
    }

    fun setDisplayModeTwo() : MediaPickerConfig {
        mode = 2
        return this
    }
    
    fun setDisplayModeThree() : MediaPickerConfig {
        mode = 3
        return this
    }

    fun setFlags(newFlags : Int) : MediaPickerConfig {
        flags = newFlags
        return this
    }
    
    fun setScale(newScale : Int) : MediaPickerConfig {
        scale = newScale
        return this
    }
    
    fun setMaxSelectCount(newMaxSelectCount : Int) : MediaPickerConfig {
        maxSelectCount = newMaxSelectCount
        return this
    }

    /**
     * This works like the set methods and returns the same instance so it can sit in the same
     * chain.
     */
    fun withColumnCount(newColumn : Int) : MediaPickerConfig {
		columnCount = newColumn
		return this
	}

    // Write order must match the order read in the Parcel constructor; the lists are not parceled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(themeName)
		parcel.writeInt(fontStyle)
		parcel.writeString(fontFamily)
		parcel.writeInt(scheme)
		parcel.writeString(imagePath)
		parcel.writeInt(layout)
		parcel.writeInt(fontWeight)
		parcel.writeString(customName)
		parcel.writeInt(backgroundColor)
        parcel.writeInt(accentColor)
		parcel.writeInt(letterSpacing)
		parcel.writeInt(highlightColor)
		parcel.writeInt(wordSpacing)
		parcel.writeInt(secondaryColor)
		parcel.writeInt(marginTop)
		parcel.writeInt(marginBottom)
		parcel.writeInt(marginStart )
        parcel.writeInt(fontSize)
		parcel.writeInt(columnCount)
		// Each boolean takes one byte, 1 or 0. The reader treats any nonzero byte as true.
		parcel.writeByte(if (whiteAppearance) 1 else 0)
		parcel.writeByte(if (showNumber) 1 else 0)
		parcel.writeByte(if (clickImageToPreview) 1 else 0)
		parcel.writeInt(badgeStrokeColorRes)
		parcel.writeInt(tintColorRes)
		parcel.writeInt(scale)
		parcel.writeInt(maxSelectCount)
		parcel.writeInt(maxWidth)
		parcel.writeInt(maxHeight)
		parcel.writeString(languageTag)
		parcel.writeInt(mode)
		// this. is required because the parameter named flags shadows the property. Without it,
		// the framework's write flags would be parceled in place of the configuration's flags.
		parcel.writeInt(this.flags)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * The companion is named CREATOR so that Android finds the static CREATOR field the Parcelable
     * contract needs to rebuild instances.
     */
    companion object  CREATOR : Parcelable.Creator<MediaPickerConfig> {
        override fun createFromParcel(parcel: Parcel): MediaPickerConfig {
            return MediaPickerConfig(parcel)
        }
        /**
         * This returns an array of the requested size with every slot null, for the framework to
         * fill.
         */
        override fun newArray(size: Int): Array<MediaPickerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
