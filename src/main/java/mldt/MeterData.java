/*
 * Gathers a meter's identity, RMS calibration offsets, nMonit monitorings held as parallel arrays
 * indexed by monitoring, and a set of OneShot records, all serializable. The constructor sizes
 * every per-monitoring array to nMonit and fills its Date, AcquDat and Lut slots, leaving String
 * slots null. convLut turns a raw reading into an output value by linear interpolation over one
 * Lut's rows.
 */
package mldt;

import java.io.Serializable;
import java.util.Date;

public class MeterData implements Serializable
{
    public String name;

    public int partNumber;
    public int firmwareVer;
    public int serialNumber;
    public Date prodDate = new Date();
    public Date testDate = new Date();

    //Parametri calibrazione RMS:
    public long xRmsOffset;
    public long yRmsOffset;
    public long zRmsOffset;

    //Flag per determinare se i dati del file sono corrotti
    public boolean fixDatCorrupt;

    //Acquisition data
    //Acquisition parameters
    public int nMonit;       //# monitoring
    public int[] tSample;    //t sample (uSec)
    public int[] tAvg;       //t average monitoring (s)
    
    //dati acquisizioni
    public boolean[] keybStop;
    public Date[] acquDate;
    public boolean[] flagFilter;
    public boolean[] flagGps;
    
    //dati GPS
    public boolean[] gpsLocked;
    public String[] gpsLAT;
    public String[] gpsLONG;
    public String[] gpsDATE;
    public String[] gpsTIME;
    public Date[] gpsDate;
    
    //dati acquisiti
    public boolean[] acqParCorrupt;
    public AcquDat[] acquDat;
    public boolean[] acqDatCorrupt;
    
    //probe data
    public int[] pNProbe;
    public int[] sNProbe;
    public Date[] prodDateProbe;
    public Date[] testDateProbe;
    public String[] infoProbe;
    public boolean[] probeDatCorrupt;
    
    public Lut[] lutX;
    public Lut[] lutY;
    public Lut[] lutZ;
    
    public boolean[] lutXCorrupt;
    public boolean[] lutYCorrupt;
    public boolean[] lutZCorrupt;

    //Dati Pike
    public OneShot[] oneshot;

    /**
     * _nSample[j] sets monitoring j's sample count, so _nSample needs at least _nMonit entries;
     * every Lut gets the same nRowLUT rows.
     */
    public MeterData(int _nMonit,int[] _nSample,int nRowLUT,int _nShot)      //costruttore
    {
    	//Acquisition Data
        nMonit = _nMonit;
        //Acquisition parameters
        tSample = new int[nMonit];    //t sample (uSec)
        tAvg = new int[nMonit];
        //dati acquisizioni
        keybStop = new boolean[nMonit];
        acquDate = new Date[nMonit];
        flagFilter = new boolean[nMonit];
        flagGps = new boolean[nMonit];
        //dati GPS
        gpsLocked = new boolean[nMonit];
        gpsLAT = new String[nMonit];
        gpsLONG = new String[nMonit];
        gpsDATE = new String[nMonit];
        gpsTIME = new String[nMonit];
        gpsDate = new Date[nMonit];
        //dati acquisiti
        acqParCorrupt = new boolean[nMonit];
        acquDat = new AcquDat[nMonit];
        acqDatCorrupt = new boolean[nMonit];
        //probe data
        pNProbe = new int[nMonit];
        sNProbe = new int[nMonit];
        prodDateProbe = new Date[nMonit];
        testDateProbe = new Date[nMonit];
        infoProbe = new String[nMonit];
        probeDatCorrupt = new boolean[nMonit];
        lutX = new Lut[nMonit];
        lutY = new Lut[nMonit];
        lutZ = new Lut[nMonit];
        lutXCorrupt = new boolean[nMonit];
        lutYCorrupt = new boolean[nMonit];
        lutZCorrupt = new boolean[nMonit];
        for(int j=0;j<nMonit;j++)
        {
	        acquDate[j] = new Date();
	        gpsDate[j] = new Date();
	        acquDat[j] = new AcquDat(_nSample[j]);
	        prodDateProbe[j] = new Date();
	        testDateProbe[j] = new Date();
	        lutX[j] = new Lut(nRowLUT);
	        lutY[j] = new Lut(nRowLUT);
	        lutZ[j] = new Lut(nRowLUT);
        }
        
        //Oneshot data
        oneshot = new OneShot[_nShot];
        // Each OneShot slot is filled here, and an _nShot of 0 leaves an empty array.
        for(int j=0;j<_nShot;j++)
        		oneshot[j] = new OneShot();
    }

    //Conversion LUT
    public float convLut(int rawAD,Lut lut)
    {
        int k;
        int x1,x2;
        float y1,y2;
        float val;

        // Stops at the first row whose rawAD is at least the input, giving the upper bracketing
        // row k; this assumes rawAD ascends. Rows 100, 200, 300 with input 150 give k=1, so rows 0
        // and 1 are used.
        for(k=0; k<lut.nRow && rawAD>lut.rawAD[k]; k++);

        // At or below the first row, the line runs from the origin to that row: a first row of
        // (100, 5.0) and an input of 50 give 2.5.
        if(k==0)
        {
            //Estrapolo
            x1 = 0;
            y1 = 0;
            x2 = lut.rawAD[0];
            y2 = lut.outVal[0];
            }
        else if(k==lut.nRow)
        {
            //Estrapolo
            x1 = lut.rawAD[lut.nRow-2];
            // Above the last row, the line through the last two rows is extended, which needs nRow
            // of at least 2: rows (200, 10) and (300, 20) with an input of 400 give 30.
            y1 = lut.outVal[lut.nRow-2];
            x2 = lut.rawAD[lut.nRow-1];
            y2 = lut.outVal[lut.nRow-1];
            }
        else
        {
            //Interpolo
            x1 = lut.rawAD[k-1];
            y1 = lut.outVal[k-1];
            x2 = lut.rawAD[k];
            y2 = lut.outVal[k];
            }

        // Equal bracketing rawAD values, or a first row at rawAD 0 in the lower case, return the
        // upper row's value instead of dividing by zero.
        if(x2 == x1)     //Sicurezza divisione per 0
            val = y2;
        else
            val = y1 + (y2 - y1)*(rawAD - x1)/(x2 - x1);

        return val;
    }
}
