/*
 * Keeps the high-score table as one record in the store "rms1" and reads an int from record 1 of
 * the store "level". Each method opens its store, uses record 1 and closes it, passing data
 * through static stream and byte-array fields that only matter during one call. saveScores sorts
 * the caller's arrays in place before writing them, so the caller sees them reordered.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class RecordStorage {

    private static ByteArrayInputStream inputBuffer;
    private static ByteArrayOutputStream outputBuffer;
    private static DataInputStream dataInput;
    private static DataOutputStream dataOutput;
    /**
     * Shared working table; the loops go by names.length, so scores must be at least as long.
     */
    static String[] playerNames = {"A", "B", "C", "D", "E", "F"};
    static int[] playerScores = {0, 0, 0, 0, 0, 0};
    private static RecordStore scoreStore;
    private static RecordStore levelStore;
    private static byte[] recordBytes;

    // Sorts scores in descending order, keeping the names aligned
    private static void sortByScore(String[] names, int[] scores) {
        
        // For each position i, every later higher score is swapped into i. For example scores {3,
        // 7, 5} become {7, 3, 5} at i = 0, then {7, 5, 3} at i = 1; equal scores are never
        // swapped.
        for (int i = 0; i < scores.length - 1; i++) {
            for (int j = i + 1; j < scores.length; j++) {
                if (scores[i] < scores[j]) {

                    int swapScore = scores[i];
                    scores[i] = scores[j];
                    scores[j] = swapScore;

                    String swapName = names[i];
                    names[i] = names[j];
                    names[j] = swapName;
                }
            }
        }
    }

    static void saveScores(String[] names, int[] scores) {
        try {

            scoreStore = RecordStore.openRecordStore("rms1", true);
            outputBuffer = new ByteArrayOutputStream();
            dataOutput = new DataOutputStream(outputBuffer);
            sortByScore(names, scores);
            for (int i = 0; i < names.length; i++) {
                // Each entry is written as an int then a UTF string, the order loadScores reads
                // back.
                dataOutput.writeInt(scores[i]);
                dataOutput.writeUTF(names[i]);
               
            }
            recordBytes = outputBuffer.toByteArray();
            // Overwrite record 1 when the store holds any record; otherwise addRecord creates it,
            // the first id in a new store being 1.
            if (scoreStore.getNumRecords() > 0) {
                scoreStore.setRecord(1, recordBytes, 0, recordBytes.length);
            } else {
                scoreStore.addRecord(recordBytes, 0, recordBytes.length);
            }
            scoreStore.closeRecordStore();
            dataOutput = null;
            outputBuffer = null;
        }
        catch (Exception e) {
            System.out.println("Exception caught " + e);
            // A failed write or store still closes the store opened above.
            try {
                scoreStore.closeRecordStore();
            } catch (Exception closeError) {
            }
        }
    }

    static void loadScores(String[] names, int[] scores) {
        try {

            scoreStore = RecordStore.openRecordStore("rms1", true);
            // An empty store leaves the arrays as passed.
            if (scoreStore.getNumRecords() > 0) {
                recordBytes = scoreStore.getRecord(1);
                inputBuffer = new ByteArrayInputStream(recordBytes);
                dataInput = new DataInputStream(inputBuffer);

                // A record with fewer entries than names.length throws part way, leaving the
                // entries already read in the arrays.
                for (int i = 0; i < names.length; i++) {
                    scores[i] = dataInput.readInt();
                    names[i] = dataInput.readUTF();
                }
                dataInput = null;
                inputBuffer = null;
            }
            scoreStore.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Exception caught " + e);
        }
    }

    // Reads the stored level value; the value itself is discarded
    static void loadLevel() {
        try {

            levelStore = RecordStore.openRecordStore("level", true);
            if (levelStore.getNumRecords() > 0) {
                recordBytes = levelStore.getRecord(1);
                inputBuffer = new ByteArrayInputStream(recordBytes);
                dataInput = new DataInputStream(inputBuffer);
                dataInput.readInt();
                dataInput = null;
                inputBuffer = null;
            }
            levelStore.closeRecordStore();
            
        }
        catch (Exception e) {
            System.out.println("Exception caught " + e);
        }
    }
}
