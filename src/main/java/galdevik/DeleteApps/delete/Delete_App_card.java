/*
 * Holds a total and a free long count, both starting at zero.
 */
package galdevik.DeleteApps.delete;

public class Delete_App_card {

	public long total;
	public long free;

	public Delete_App_card() {
		total = 0;
		free = 0;
	}
}
