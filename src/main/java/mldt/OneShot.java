package mldt;

import java.io.Serializable;
import java.util.Date;

//Dati Pike
/**
 * Distinct from the per-monitoring arrays in MeterData, this holds a single shot's values,
 * including its own copy of probe and GPS fields.
 */
public class OneShot implements Serializable
{
    public float ex;
    public float ey;
    public float ez;
    public float eiso;
	public float eavg;
	public float emax;
    public float temper;     //temperatura
    public float vbatt;      //tensione batt
    public int shiftFlag;
    public boolean modeFlag;
    public float Espt;
    public int SpatialCnt;
    public int infoSnap;     //flag info scattata prima foto
    public float alarmThresh;
    public boolean alarmFlag;

    public boolean backLightStat;  //BackLight Status
    public boolean buzzerStat;      //Buzzer Status
     
    public int tavg;
    public boolean avgGood;

	public Date dateMax = new Date();
	public Date rtc_Counter = new Date();

	public int pNProbe;
	public int sNProbe;
	public Date prodDateProbe = new Date();
	public Date testDateProbe = new Date();
	public boolean flagFilter;
	public boolean flagGps;
	public boolean gpsLocked;
	public String gpsLAT;
	public String gpsLONG;
	public String gpsDATE;
	public String gpsTIME;
	public Date gpsDate = new Date();
	
	public int currentUnit;		//current Unit (for multi-monitoring)
	public int flagAcq;			//flag Acq manuale
	public int battLevel;		//livello batteria
	//Flag per determinare se i dati del oneshot sono corrotti
    public boolean dataCorrupt;
    
}
