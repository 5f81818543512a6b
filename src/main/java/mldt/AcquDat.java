/*
 * Holds one acquisition's per-sample arrays and scalar summaries, and is serializable; MeterData
 * keeps one per monitoring.
 */
package mldt;

import java.io.Serializable;

public class AcquDat implements Serializable
{
    public int nSample;

    public float median;
    public float min,max;
    public float rmsmax;

    public float[] x;    //campioni tot 3 * nSample
    public float[] y;
    public float[] z;
    public float[] iso;
    public float[] rms;
    public float[] t;

    /**
     * Allocates each of the six arrays zero-filled with exactly _nSample entries, and nSample
     * records that length.
     */
    public AcquDat(int _nSample)      //costruttore
    {
        nSample = _nSample;

        x = new float[nSample];
        y = new float[nSample];
        z = new float[nSample];
        iso = new float[nSample];
        rms = new float[nSample];
        t = new float[nSample];
    }
}
