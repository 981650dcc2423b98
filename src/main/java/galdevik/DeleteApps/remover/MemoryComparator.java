package galdevik.DeleteApps.remover;

import java.util.Comparator;

/**
 * Orders processes by memory use, largest first.
 */
public class MemoryComparator implements Comparator<App_Remover_info> {

    @Override
    public int compare(App_Remover_info p1, App_Remover_info p2) {
        return Long.compare(p2.mem, p1.mem);
    }
}
