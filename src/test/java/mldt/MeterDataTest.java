/*
 * Checks that MeterData sizes every per-slot array from its constructor arguments, that convLut
 * interpolates and extrapolates linearly over a table, and that a serialized record reads back
 * with the same data and conversions. JUnit creates a fresh instance for each test, so the changes
 * one test makes to data do not reach the others.
 */
package mldt;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

public class MeterDataTest
{
    /**
     * Gives the table as many rows as rawAD has, then puts the caller's arrays in its place.
     */
    private static Lut lut(int[] rawAD, float[] outVal)
    {
        Lut lut = new Lut(rawAD.length);
        lut.rawAD = rawAD;
        lut.outVal = outVal;
        return lut;
    }

    /**
     * The sample counts 3 and 5 belong to slots 0 and 1; each table has 4 rows and there are 2
     * shots.
     */
    private final MeterData data = new MeterData(2, new int[] {3, 5}, 4, 2);
    private final Lut cal = lut(new int[] {100, 200, 400}, new float[] {10f, 30f, 50f});

    @Test
    public void allocatesEveryMonitoringSlotAndSeparateShots()
    {
        for(int j=0;j<2;j++)
        {
            int n = j == 0 ? 3 : 5;
            AcquDat a = data.acquDat[j];
            assertEquals(n, a.nSample);
            for(float[] arr : new float[][] {a.x, a.y, a.z, a.iso, a.rms, a.t})
                assertEquals(n, arr.length);
            assertNotNull(data.acquDate[j]);
            assertNotNull(data.gpsDate[j]);
            assertNotNull(data.prodDateProbe[j]);
            assertNotNull(data.testDateProbe[j]);
            for(Lut l : new Lut[] {data.lutX[j], data.lutY[j], data.lutZ[j]})
            {
                assertEquals(4, l.rawAD.length);
                assertEquals(4, l.outVal.length);
            }
            assertNotSame(data.lutX[j], data.lutY[j]);
        }
        assertEquals(2, data.oneshot.length);
        assertNotSame(data.oneshot[0], data.oneshot[1]);
    }

    @Test
    public void convertsBetweenTheTwoRowsAroundTheInput()
    {
        // 300 lies between the rows 200 and 400: 30 + 100 * 20 / 200 = 40.
        assertEquals(40f, data.convLut(300, cal), 1e-6);
        assertEquals(30f, data.convLut(200, cal), 1e-6);
    }

    @Test
    public void savedRecordLoadsBackAndConvertsAsBefore() throws Exception
    {
        data.lutY[1] = cal;
        data.oneshot[1].vbatt = 3.7f;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try(ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(data);
        }
        // The tables and shots are read back from bytes, so the conversion below uses the
        // read-back table.
        MeterData back = (MeterData) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals(5, back.acquDat[1].x.length);
        assertEquals(3.7f, back.oneshot[1].vbatt);
        assertEquals(data.convLut(300, cal), back.convLut(300, back.lutY[1]));
    }

    @Test
    public void extrapolatesOutsideTheTableAndGuardsEqualX()
    {
        // sotto la prima riga: retta da (0,0) attraverso la riga 0
        assertEquals(5f, data.convLut(50, cal), 1e-6);
        // Slope 10 / 100 from the origin: -10 * 0.1 = -1.
        assertEquals(-1f, data.convLut(-10, cal), 1e-6);
        // sopra l'ultima riga: lungo le ultime due righe
        assertEquals(60f, data.convLut(500, cal), 1e-6);
        // righe duplicate e riga 0 con rawAD 0: nessuna divisione per 0
        assertEquals(7f, data.convLut(900, lut(new int[] {100, 800, 800}, new float[] {1f, 5f, 7f})));
        // An input of 0 on a row with rawAD 0 returns that row's outVal.
        assertEquals(2f, data.convLut(0, lut(new int[] {0, 10}, new float[] {2f, 4f})));
    }

    @Test
    public void rejectsTooFewOrNegativeSampleCounts()
    {
        // Two sample counts cannot fill three slots; a shot count of 0 is accepted.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new MeterData(3, new int[] {1, 1}, 2, 0));
        assertThrows(NegativeArraySizeException.class, () -> new MeterData(1, new int[] {-1}, 2, 0));
    }
}
