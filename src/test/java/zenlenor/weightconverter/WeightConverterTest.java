/*
 * Unit test of WeightConverter that needs no Android: each convert call takes a string amount and
 * the WeightUnit naming the field that changed, and a getter then returns a related unit as a
 * string.
 */
package zenlenor.weightconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import zenlenor.weightconverter.core.WeightConverter;
import zenlenor.weightconverter.core.WeightUnit;

public class WeightConverterTest {
    /** One input per unit, each giving a known value in another unit. */
    @Test
    public void eachUnitConvertsFromItsOwnBranch() {
        // One converter is reused throughout, so each convert call must replace every value left
        // by the call before it.
        WeightConverter converter = new WeightConverter();
        converter.convert("1", WeightUnit.kilogramtextChanged);
        assertEquals("1000", converter.getGrams());
        converter.convert("1000", WeightUnit.gramtextChanged);
        assertEquals("1", converter.getKilograms());
        converter.convert("1000", WeightUnit.milligramtextChanged);
        assertEquals("1", converter.getGrams());
        converter.convert("16", WeightUnit.ouncetextChanged);
        assertEquals("1", converter.getPounds());
        converter.convert("1", WeightUnit.poundtextChanged);
        assertEquals("16", converter.getOunces());
        converter.convert("1", WeightUnit.tontextChanged);
        assertEquals("2000", converter.getPounds());
        // Whole results print without a decimal point: 1 stone gives "14" pounds and 1 imperial
        // ton gives "2240".
        converter.convert("1", WeightUnit.stonetextChanged);
        assertEquals("14", converter.getPounds());
        converter.convert("1", WeightUnit.imperialtontextChanged);
        assertEquals("2240", converter.getPounds());
        converter.convert("1", WeightUnit.tonnetextChanged);
        assertEquals("1000", converter.getKilograms());
        converter.convert("1", WeightUnit.cattytextChanged);
        assertEquals("600", converter.getGrams());
    }
}
