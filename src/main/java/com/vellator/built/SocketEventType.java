package com.vellator.built;

/**
 * Events of realtime broadcasts.
 */
enum SocketEventType {
	CREATE,
	UPDATE,
	DELETE,
	BROADCAST
}
