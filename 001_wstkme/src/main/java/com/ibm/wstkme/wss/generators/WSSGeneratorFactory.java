/*
 * Maps a server type name to either a new settings object or a new J2MEConfigWriter; "WAS" and
 * "ETTK" get the same result.
 */
package com.ibm.wstkme.wss.generators;

public class WSSGeneratorFactory {
	
	public WSSGeneratorFactory() {
	}
	
	public SettingInfo getSettingInfo(String serverType) {
		// Matching is case-sensitive; a null type throws NullPointerException, and any other
		// unknown type throws IllegalArgumentException.
		if (serverType.equals(WSSConstants.SERVERTYPE_WAS)
				|| serverType.equals(WSSConstants.SERVERTYPE_ETTK))
			return new SettingInfo();
		throw new IllegalArgumentException(Messages.getString( "WSSGeneratorFactory.Type_Not_Supported", new Object[]{serverType}));
	}

	public WSSConfigWriter getWriter(String serverType) {
		if (serverType.equals(WSSConstants.SERVERTYPE_WAS)
				|| serverType.equals(WSSConstants.SERVERTYPE_ETTK))
			return new J2MEConfigWriter();
		throw new IllegalArgumentException(Messages.getString( "WSSGeneratorFactory.Type_Not_Supported", new Object[]{serverType}));
	}
}
