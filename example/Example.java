/*
 * Drives each public entry point of the com.taltazo classes once and prints what they return. It
 * fills, probes, merges, walks and resets a set, then queries a multi-valued key table by key. It
 * uses that table to grow a set with every reachable key, prints two computed values, and decodes
 * a string it XOR-encodes itself. The walk helper shows the order the set's cursor needs: rewind
 * first, then advance until it returns false, reading getCurrentValue after each true.
 */
import com.taltazo.CuckooFilter;
import com.taltazo.HexCipher;
import com.taltazo.Hexu52a0u5bc6;
import com.taltazo.StateMachine;
import com.taltazo.XorStringDecoder;

// Runs each job of the library once and prints what it gives.
public class Example {

    public static void main(String[] args) {
        CuckooFilter set = new CuckooFilter();
        set.insert(0L);
        set.insert(3L);
        set.insert(-8L);
        System.out.println("set contains 3: " + set.contains(3L) + ", contains 4: " + set.contains(4L));
        CuckooFilter more = new CuckooFilter();
        more.insert(3L);
        more.insert(21L);
        // 3 is already in set, so the merge only adds 21; the tests expect a repeat to count once,
        // so {0, 3, -8} and {3, 21} give 4.
        set.merge(more);
        System.out.println("count after merge: " + set.getCount());
        System.out.println("values walked: " + walk(set));
        set.reset();
        System.out.println("count after reset: " + set.getCount());

        HexCipher table = new HexCipher();
        table.put(1L, 2L);
        // The tests expect a second value under key 1 to be kept alongside the first rather than
        // replace it.
        table.put(1L, 5L);
        table.put(2L, 3L);
        table.put(3L, 1L);
        StringBuilder valuesOfOne = new StringBuilder();
        // startLookup must come before the nextMatch loop, and each true from nextMatch makes
        // getStateValue give one value of key 1.
        table.startLookup(1L);
        while (table.nextMatch()) {
            valuesOfOne.append(' ').append(table.getStateValue());
        }
        System.out.println("values of key 1:" + valuesOfOne);
        CuckooFilter closure = new CuckooFilter();
        closure.insert(2L);
        // From 2 the pairs 2->3, 3->1 and 1->2, 1->5 reach 3, 1 and 5, so the closure is {2, 3, 1,
        // 5} in whatever order the walk yields.
        table.expandClosure(closure);
        System.out.println("closure of {2}: " + walk(closure));

        System.out.println("StateMachine.compute(): " + StateMachine.compute());
        System.out.println("Hexu52a0u5bc6 value on a new one: " + new Hexu52a0u5bc6().Hex\u52a0\u5bc6());

        String text = "hello, taltazo";
        int key = 0x2a;
        short[] data = new short[text.length()];
        for (int i = 0; i < data.length; i++) {
            // Each char is XORed with the key and narrowed to short, the form decode takes along
            // with offset, length and the same key.
            data[i] = (short) (text.charAt(i) ^ key);
        }
        System.out.println("decoded: " + XorStringDecoder.decode(data, 0, data.length, key));
    }

    private static String walk(CuckooFilter f) {
        StringBuilder out = new StringBuilder();
        f.rewind();
        while (f.advance()) {
            // A space goes before every value except the first.
            out.append(out.length() == 0 ? "" : " ").append(f.getCurrentValue());
        }
        return out.toString();
    }
}
