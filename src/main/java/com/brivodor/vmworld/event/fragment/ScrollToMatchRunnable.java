package com.brivodor.vmworld.event.fragment;

/**
 * Runnable that scrolls the grid view to the section of the matching sponsor type
 */
final class ScrollToMatchRunnable implements Runnable{
	// Reference to the message handler running the call
	final SponsorsMessageHandler messageHandler;
	
	/**
	 * Constructor
	 * 
	 * @param sponsorsMessageHandler
	 */
	ScrollToMatchRunnable(SponsorsMessageHandler sponsorsMessageHandler) {
		this.messageHandler = sponsorsMessageHandler;
	}

	/**
	 * Jumps to scrollOffset, then smooth-scrolls to scrollOffset plus matchIndex plus an extra
	 * that grows with matchIndex: over 9 adds 20, 8 or 9 adds 17, 7 adds 15, and lower adds
	 * nothing. For example, offset 10 and matchIndex 8 gives target 35.
	 */
	@Override
	public void run() {
		// Scroll to offset, might need to apply a little correction factor
		messageHandler.fragment.gridView.setSelection(messageHandler.fragment.scrollOffset);
		
		// Apply a correction depending on the index of the matched section
		if (messageHandler.fragment.matchIndex > 9) {
			messageHandler.fragment.gridView.smoothScrollToPositionFromTop(messageHandler.fragment.scrollOffset + messageHandler.fragment.matchIndex + 20, 0, 1);
		} 
		
		// Correctional scroll down
		else if (messageHandler.fragment.matchIndex > 8) {
			messageHandler.fragment.gridView.smoothScrollToPositionFromTop(messageHandler.fragment.scrollOffset + messageHandler.fragment.matchIndex + 17, 0, 1);
		}
		
		// Correctional scroll down
		else if (messageHandler.fragment.matchIndex > 7) {
			messageHandler.fragment.gridView.smoothScrollToPositionFromTop(messageHandler.fragment.scrollOffset + messageHandler.fragment.matchIndex + 17, 0, 1);
		}
		
		// Correctional scroll down
		else if (messageHandler.fragment.matchIndex > 6) {
			messageHandler.fragment.gridView.smoothScrollToPositionFromTop(messageHandler.fragment.scrollOffset + messageHandler.fragment.matchIndex + 15, 0, 1);
		}
		else{
			messageHandler.fragment.gridView.smoothScrollToPositionFromTop(messageHandler.fragment.scrollOffset
					+ messageHandler.fragment.matchIndex, 0, 1);
		}
	}
}
