/*
 * Three linked NumberPickers for province, city and district, filled from a nested map read out of
 * assets/pca.json. Choosing a province refills the cities and then the districts, and choosing a
 * city refills only the districts; each refill resets that picker to its first entry. Confirm
 * joins the three names, with cityName standing in for a placeholder city, and passes the text to
 * onSelected after dismissing.
 */
package tai.mengzhu.circle.dialog

import android.content.Context
import android.widget.NumberPicker
import android.widget.TextView
import com.djipws.ldown.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView

/**
 * Province / city / district picker over assets/pca.json; hands on the three names joined, e.g. "北京市北京市东城区".
 */
class BaZiAddressSelectPopup(
    context: Context,
    private val onSelected: (String) -> Unit
) : BottomPopupView(context) {

    /**
     * Province name to city name to district names; the LinkedHashMap type keeps the file's order,
     * which is the order the pickers show.
     */
    private lateinit var regions: Map<String, Map<String, List<String>>>

    override fun getImplLayoutId(): Int = R.layout.popup_ba_zi_address

    override fun onCreate() {
        super.onCreate()
        val json = context.assets.open("pca.json").bufferedReader().use { it.readText() }
        regions = Gson().fromJson(json, object : TypeToken<LinkedHashMap<String, LinkedHashMap<String, List<String>>>>() {}.type)
        val provinces = findViewById<NumberPicker>(R.id.npProvince)
        val cities = findViewById<NumberPicker>(R.id.npCity)
        val districts = findViewById<NumberPicker>(R.id.npDistrict)
        fill(provinces, regions.keys.toList())
        provinces.setOnValueChangedListener { _, _, _ -> fillCities(provinces, cities, districts) }
        cities.setOnValueChangedListener { _, _, _ -> fillDistricts(provinces, cities, districts) }
        fillCities(provinces, cities, districts)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Indexing displayedValues with value works because fill sets minValue to 0, so each
            // value is an index.
            val province = provinces.displayedValues[provinces.value]
            val city = cities.displayedValues[cities.value]
            val district = districts.displayedValues[districts.value]
            dismiss()
            onSelected(province + cityName(province, city) + district)
        }
    }

    /** Municipalities list their districts under 市辖区; the city is then the municipality itself. */
    private fun cityName(province: String, city: String) = if (city == "市辖区" || city == "县") province else city

    private fun fillCities(provinces: NumberPicker, cities: NumberPicker, districts: NumberPicker) {
        fill(cities, regions.getValue(provinces.displayedValues[provinces.value]).keys.toList())
        fillDistricts(provinces, cities, districts)
    }

    private fun fillDistricts(provinces: NumberPicker, cities: NumberPicker, districts: NumberPicker) {
        val province = regions.getValue(provinces.displayedValues[provinces.value])
        fill(districts, province.getValue(cities.displayedValues[cities.value]))
    }

    private fun fill(picker: NumberPicker, values: List<String>) {
        // Dropping the old names before changing the range keeps the picker from indexing a
        // shorter previous array while maxValue grows; the new array is set only once the range
        // matches it.
        picker.displayedValues = null
        picker.minValue = 0
        // An empty list gives maxValue -1, which NumberPicker rejects, so each level in the file
        // needs at least one entry.
        picker.maxValue = values.size - 1
        picker.displayedValues = values.toTypedArray()
        picker.value = 0
        picker.wrapSelectorWheel = false
    }
}
