/*
 * Pairs raw readings rawAD[i] with outVal[i]; MeterData.convLut scans rawAD in ascending order and
 * interpolates between rows.
 */
package mldt;

import java.io.Serializable;

public class Lut implements Serializable
{
    public int nRow;

    public int[] rawAD;
    public float[] outVal;

    public Lut(int _nRow)      //costruttore
    {
        nRow = _nRow;

        rawAD = new int[nRow];
        outVal = new float[nRow];
    }
}
