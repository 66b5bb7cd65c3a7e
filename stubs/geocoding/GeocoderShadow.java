// Replacement for the platform's geocoding backend, a server that the Robolectric host doesn't have: a Robolectric
// shadow of android.location.Geocoder, registered in src/test/resources/robolectric.properties. It places the
// addresses of the birth-address picker (province, city and district names joined) at their district's centre, read
// from districts.txt beside it; an address it can't place gets no answer.
package geocoding;

import android.location.Address;
import android.location.Geocoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class GeocoderShadow {

    /** Joined names → latitude, longitude. */
    private static Map<String, double[]> places;

    private static synchronized Map<String, double[]> places() {
        if (places != null) return places;
        Map<String, double[]> table = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                GeocoderShadow.class.getResourceAsStream("districts.txt"), StandardCharsets.UTF_8))) {
            String prefix = "";
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("#")) continue;
                String[] fields = line.split(" ");
                if (fields.length == 2) {
                    prefix = fields[0] + fields[1];
                } else {
                    table.put(prefix + fields[0], new double[]{Double.parseDouble(fields[1]), Double.parseDouble(fields[2])});
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        places = table;
        return places;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        double[] place = places().get(locationName.replace(" ", ""));
        if (place == null || maxResults < 1) return Collections.emptyList();
        Address address = new Address(Locale.getDefault());
        address.setFeatureName(locationName);
        address.setLatitude(place[0]);
        address.setLongitude(place[1]);
        return Collections.singletonList(address);
    }
}
