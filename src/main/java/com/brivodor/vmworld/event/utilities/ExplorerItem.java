/*
 * Pairs a label and an index with a UIAndroidExplorerScreen, and toString returns only the label.
 */
package com.brivodor.vmworld.event.utilities;

final class ExplorerItem 
{
	final UIAndroidExplorerScreen screen; 
    public int index;
    public String label;
    
    public ExplorerItem(UIAndroidExplorerScreen aScreen, String aLabel, Integer anIndex)
    {
      this.screen = aScreen; 
      this.label = aLabel;
      // Unboxes anIndex, so a null value throws a NullPointerException.
      this.index = anIndex;
    }

    @Override
    public final String toString()
    {
      return this.label;
    }
}
