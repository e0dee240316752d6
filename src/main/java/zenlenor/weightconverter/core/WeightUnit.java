/*
 * Selects which field convert treats as input; Unknown matches no branch, leaving values
 * unchanged.
 */
package zenlenor.weightconverter.core;

public enum WeightUnit {
    Unknown,
    kilogramtextChanged,
    gramtextChanged,
    milligramtextChanged,
    poundtextChanged,
    ouncetextChanged,
    tontextChanged,
    stonetextChanged,
    imperialtontextChanged, tonnetextChanged, cattytextChanged,

}
