/*
 * Builds a meter record with one monitoring slot of ten samples, a three-row table and one shot,
 * then fills the X table of slot 0. It prints the converted value of each raw reading given after
 * the file name, saves the record to that file with Java serialization, reads it back and prints
 * the same conversions again, which should match.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import mldt.Lut;
import mldt.MeterData;

// Esempio: java -cp target/classes examples/MeterDataExample.java target/meter.dat 50 300 1000
public class MeterDataExample
{
    // Stampa il valore calibrato (lutX del monitoraggio 0) di ogni rawAD dopo il nome del file
    static void printConversions(MeterData data, String[] args)
    {
        // Starts at 1 because args[0] is the file path; a reading that is not an integer stops the
        // program with NumberFormatException.
        for(int i=1;i<args.length;i++)
            System.out.println("raw " + args[i] + " -> " + data.convLut(Integer.parseInt(args[i]), data.lutX[0]));
    }

    public static void main(String[] args) throws Exception
    {
        MeterData data = new MeterData(1, new int[] {10}, 3, 1);
        Lut lut = data.lutX[0];
        int[] rawAD = {100, 500, 900};
        float[] outVal = {1.0f, 5.5f, 10.0f};
        // Assumes the table has exactly as many rows as these three values; with the rows below,
        // raw 300 converts to 1.0 + 200 * 4.5 / 400 = 3.25.
        for(int i=0;i<lut.nRow;i++)
        {
            lut.rawAD[i] = rawAD[i];
            lut.outVal[i] = outVal[i];
        }
        printConversions(data, args);

        try(ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(args[0])))
        {
            out.writeObject(data);
        }
        MeterData loaded;
        try(ObjectInputStream in = new ObjectInputStream(new FileInputStream(args[0])))
        {
            loaded = (MeterData) in.readObject();
        }
        System.out.println("reloaded from " + args[0] + ":");
        printConversions(loaded, args);
    }
}
