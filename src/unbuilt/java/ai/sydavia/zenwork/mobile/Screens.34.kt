package ai.sydavia.zenwork.mobile
