// Stand-in for the ad network SDK's data class (no registry serves the SDK).
package jp.tjkapp.adfurikunsdk.movieReward;

public class MovieRewardData {
	public String adnetworkKey;
	public String adnetworkName;
}
