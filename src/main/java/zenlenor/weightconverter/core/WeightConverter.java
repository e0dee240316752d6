/*
 * Converts one weight typed in a chosen unit into ten units at once and hands each back as display
 * text. convert parses the text through parseInput, then picks one branch by WeightUnit. That
 * branch stores the raw value in that unit's field and fills the other nine by multiplying by
 * fixed factors. The public Double fields keep the last result until the next convert or reset.
 * Each getter formats its field through formatValue, which turns zero into an empty string.
 */
package zenlenor.weightconverter.core;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class WeightConverter {
    /**
     * Results of the last convert, one per unit; all start at 0.0, so every getter returns an
     * empty string before the first conversion.
     */
    public Double grams, milligrams, pounds, ounces, shortTons, imperialTons, stones, metricTons, kilograms, catties;
    String tag = "WeightConverter";

    public WeightConverter() {
        kilograms = 0.0D;
        grams = 0.0D;
        milligrams = 0.0D;
        ounces = 0.0D;
        pounds = 0.0D;
        shortTons = 0.0D;
        stones = 0.0D;
        imperialTons = 0.0D;
        metricTons = 0.0D;
        catties=0.0D;
    }

    /**
     * Uses English symbols, so the separator is always a dot whatever the device locale, with no
     * digit grouping and up to 15 fraction digits rounded toward negative infinity and trailing
     * zeros dropped; for example 1000.0 gives "1000" and 0.1*3 (0.30000000000000004) gives "0.3".
     * Zero, including a parsed empty input, yields "" so the field shows blank.
     */
    private String formatValue(double value) {
        DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        df.setMaximumFractionDigits(15);

        df.setRoundingMode(RoundingMode.FLOOR);
        if (value != 0)
            return df.format(value);
        else
            return "";
    }

    /**
     * Returns true unless an exception is caught, in which case it is logged and false is
     * returned, while fields set before the exception keep their new values. A null or Unknown
     * unit matches no branch, so every field keeps its previous value and true is still returned.
     */
    public Boolean convert(String weightInput, WeightUnit weightUnit) {
        boolean canConvert = true;
        try {
            Double weight = parseInput(weightInput);
            if (weightUnit == WeightUnit.kilogramtextChanged) {
                kilograms = weight;
                grams = weight * 1000D;
                milligrams = weight * 1000000D;

                pounds = weight * 2.20462D;
                ounces = weight * 35.274D;

                shortTons = weight * 0.00110231D;
                stones = weight * 0.1574732D;
                imperialTons = weight * 0.000984207D;
                metricTons = weight * 0.001D;
                catties=weight*1.66667;
            } else if (weightUnit == WeightUnit.gramtextChanged) {
                kilograms = weight * 0.001D;
                grams = weight;
                milligrams = weight * 1000D;
                pounds = weight * 0.00220462D;
                ounces = weight * 0.035274D;

                shortTons = weight * 1.10231E-006D;
                stones = weight * 0.0001574731D;
                imperialTons = weight * 9.8421E-007D;
                metricTons = weight * 1E-006D;
                catties=weight*0.00166667;

            } else if (weightUnit == WeightUnit.milligramtextChanged) {
                kilograms = weight * 1E-006D;
                grams = weight * 0.001D;
                milligrams = weight;
                pounds = weight * 2.20462E-006D;
                ounces = weight * 3.5274E-005D;
                shortTons = weight * 1.10231E-009D;
                stones = weight * 1.57474E-007D;
                imperialTons = weight * 9.8421E-010D;
                metricTons = weight * 1E-009D;
                catties=weight*0.0000016667;

            } else if (weightUnit == WeightUnit.ouncetextChanged) {
                kilograms = weight * 0.02834952313D;
                grams = weight * 28.34952314D;
                milligrams = weight * 28349.5D;
                pounds = weight * 0.0625D;
                ounces = weight;
                shortTons = weight * 3.125E-005D;
                stones = weight * 0.00446429D;
                imperialTons = weight * 2.7902E-005D;
                metricTons = weight * 2.835E-005D;
                catties=weight*0.04725;
            } else if (weightUnit == WeightUnit.poundtextChanged) {
                kilograms = weight * 0.453592D;
                grams = weight * 453.592D;
                milligrams = weight * 453592D;
                pounds = weight;
                ounces = weight * 16D;
                shortTons = weight * 0.0005D;
                stones = weight * 0.0714286D;
                imperialTons = weight * 0.000446429D;
                metricTons = weight * 0.000453593D;
                catties=weight*0.755988;
            } else if (weightUnit == WeightUnit.tontextChanged) {
                kilograms = weight * 907.185D;
                grams = weight * 907185D;
                milligrams = weight * 907200000D;
                pounds = weight * 2000D;
                ounces = weight * 32000D;
                shortTons = weight;
                stones = weight * 142.857D;
                imperialTons = weight * 0.892858D;
                metricTons = weight * 0.907185D;
                catties=weight*1511.98;
            } else if (weightUnit == WeightUnit.stonetextChanged) {
                kilograms = weight * 6.350294D;
                grams = weight * 6350.2932D;
                milligrams = weight * 6351000D;
                pounds = weight * 14D;
                ounces = weight * 224D;
                shortTons = weight * 0.0070D;
                stones = weight;
                imperialTons = weight * 0.00625D;
                metricTons = weight * 0.006350299D;
                catties=weight*10.5839;

            } else if (weightUnit == WeightUnit.imperialtontextChanged) {
                kilograms = weight * 1016.05D;
                grams = weight * 1016100D;
                milligrams = weight * 1016100000D;
                pounds = weight * 2240D;
                ounces = weight * 35840D;
                shortTons = weight * 1.12D;
                stones = weight * 160D;
                imperialTons = weight;
                metricTons = weight * 1.01605D;
                catties=weight*1693.42;

            } else if (weightUnit == WeightUnit.tonnetextChanged) {
                kilograms = weight * 1000D;
                grams = weight * 1000000D;
                milligrams = weight * 1000000000D;
                pounds = weight * 2204.63D;
                ounces = weight * 35274D;
                shortTons = weight * 1.10231D;
                stones = weight * 157.4731D;
                imperialTons = weight * 0.984207D;
                metricTons = weight;
                catties=weight*1666.67;

            } else if (weightUnit == WeightUnit.cattytextChanged) {
                kilograms = weight * 0.6;
                grams = weight * 600D;
                milligrams = weight * 600000D;
                pounds = weight * 1.32278D;
                ounces = weight * 21.1644D;
                shortTons = weight * 0.000661387D;
                stones = weight * 0.09449D;
                imperialTons = weight * 0.000590524D;
                metricTons = weight * 0.0006D;
                catties=weight;

            }
        } catch (Exception ex) {
            Notifier.logError(tag, ex);
            canConvert = false;
        }
        return canConvert;
    }

    /**
     * Empty text becomes "0". Text that Double.parseDouble rejects, such as "1,5" or "abc", and a
     * null string all land in the catch, get logged and yield 0.0. parseDouble trims surrounding
     * whitespace, so " 12 " gives 12.0.
     */
    public Double parseInput(String inputString) {
        Double parsedValue = 0D;
        try {
            parsedValue = Double.parseDouble(inputString.isEmpty() ? "0" : inputString);
        } catch (Exception ex) {
            Notifier.logError(tag, ex);
        }
        return parsedValue;
    }

    /**
     * Returns all ten fields to 0.0, the constructor's state, so every getter then returns an
     * empty string.
     */
    public void reset() {
        kilograms = 0.0D;
        grams = 0.0D;
        milligrams = 0.0D;
        ounces = 0.0D;
        pounds = 0.0D;
        shortTons = 0.0D;
        stones = 0.0D;
        imperialTons = 0.0D;
        metricTons = 0.0D;
        catties=0.0D;
    }

    /**
     * All ten getters follow this pattern, passing their field through formatValue, so a zero
     * result displays as an empty string.
     */
    public String getCatties() {
        return formatValue(catties);
    }

    public String getGrams() {
        return formatValue(grams);
    }

    public String getImperialTons() {
        return formatValue(imperialTons);
    }

    public String getKilograms() {
        return formatValue(kilograms);
    }

    public String getMilligrams() {
        return formatValue(milligrams);
    }

    public String getOunces() {
        return formatValue(ounces);
    }

    public String getPounds() {
        return formatValue(pounds);
    }

    public String getStones() {
        return formatValue(stones);
    }

    public String getShortTons() {
        return formatValue(shortTons);
    }

    public String getMetricTons() {
        return formatValue(metricTons);
    }
}
